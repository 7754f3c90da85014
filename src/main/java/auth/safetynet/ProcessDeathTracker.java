/*
 * Creates a CallbackScheduler for the app and registers a RecaptchaVisibilityListener with
 * BackgroundDetector. That listener removes the scheduler's pending callback when the app moves to
 * the background.
 */
package auth.safetynet;

import android.app.Application;

import app.util3.FirebaseApp;
import x6.BackgroundDetector;

public final class ProcessDeathTracker {
    public final CallbackScheduler handlerHolder;

    public ProcessDeathTracker(FirebaseApp app) {
        app.a();
        this.handlerHolder = new CallbackScheduler(app);
        BackgroundDetector.b((Application) app.a.getApplicationContext());
        BackgroundDetector.f.a(new RecaptchaVisibilityListener(this));
    }
}
