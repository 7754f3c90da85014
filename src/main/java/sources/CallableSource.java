/*
 * Marker extending Callable for sources of T, with no extra methods.
 */
package sources;

import java.util.concurrent.Callable;

public interface CallableSource<T> extends Callable<T> {
}
