/*
 * Bundles a touch handler fixed at construction with a mutable config and a lock flag.
 */
package ui.touch;

public final class TouchState {

    public TouchConfig config;

    public boolean locked;

    public final TouchHandler handler;

    public TouchState(DefaultTouchHandler handler) {
        this.handler = handler;
    }
}
