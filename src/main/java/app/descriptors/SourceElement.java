/*
 * Source element contract with a single reportLoad callback; NO_SOURCE is one shared instance
 * whose reportLoad does nothing and prints as "NO_SOURCE".
 */
package app.descriptors;

public interface SourceElement {

    final class NoSource implements SourceElement {

        @Override
        public final void reportLoad() {}

        @Override
        public final String toString() {
            return "NO_SOURCE";
        }
    }

    NoSource NO_SOURCE = new NoSource();

    void reportLoad();
}
