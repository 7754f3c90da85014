/*
 * Contract for objects that can be released, tied to a Result type.
 */
package api;

public interface Releasable<R extends Result> {
    void release();
}
