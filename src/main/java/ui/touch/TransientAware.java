/*
 * Lets an object report and change whether it is in a transient state.
 */
package ui.touch;

public interface TransientAware {
    boolean isTransient();

    void setTransient(boolean transientState);
}
