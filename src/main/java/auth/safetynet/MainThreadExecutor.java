/*
 * Runs each submitted task on the main thread by posting it to a p9_2 built on the main Looper.
 * One shared INSTANCE is exposed.
 */
package auth.safetynet;

import android.os.Looper;

import com.google.android.gms.internal.firebase_auth_api.p9_2;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public static final MainThreadExecutor INSTANCE = new MainThreadExecutor();
    public final p9_2 handler = new p9_2(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
