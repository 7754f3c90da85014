/*
 * Receiver that can report whether it accepts a given value.
 */
package sources;

import streams.Receiver;

public interface Filterable<T> extends Receiver<T> {

    boolean accepts(T value);
}
