/*
 * A generic supplier whose invoke returns a value of type T.
 */
package app.locale;

public interface Producer<T> {

  T invoke();
}
