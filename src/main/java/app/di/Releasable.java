/*
 * Declares a single no-argument release() method for implementers to provide.
 */
package app.di;

public interface Releasable {
  void release();
}
