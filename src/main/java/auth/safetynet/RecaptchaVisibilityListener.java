/*
 * Receives background state changes from BackgroundDetector. When the app moves to the background,
 * it removes the owner's pending callback from its handler.
 */
package auth.safetynet;

import x6.BackgroundDetector;

public final class RecaptchaVisibilityListener implements BackgroundDetector.BackgroundStateChangeListener {
    public final ProcessDeathTracker owner;

    public RecaptchaVisibilityListener(ProcessDeathTracker check) {
        owner = check;
    }

    @Override
    public final void a(boolean background) {
        ProcessDeathTracker owner = this.owner;
        // Only the move to the background does anything. Returning to the foreground does not
        // reschedule the callback.
        if (background) {
            // Cancel the pending scheduled callback.
            CallbackScheduler scheduler = owner.handlerHolder;
            scheduler.handler.removeCallbacks(scheduler.callback);
        }
    }
}
