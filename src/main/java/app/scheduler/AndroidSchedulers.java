/*
 * Holds one HandlerScheduler bound to the main Looper, built when this class is first initialised
 * and exposed both as MAIN_THREAD and through getMainThread.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import errors.ErrorWrapper;

public final class AndroidSchedulers {

    static {
        HandlerScheduler mainThread;
        try {
            // Reading the holder field runs MainThreadHolder's class initialisation, which builds
            // the Handler on Looper.getMainLooper().
            mainThread = MainThreadHolder.mainThread;
            if (mainThread == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable th) {
            // Any failure, including the null check above, goes to ErrorWrapper.wrap and the
            // result is thrown, so initialising this class fails.
            throw ErrorWrapper.wrap(th);
        }
        MAIN_THREAD = mainThread;
    }

    public static final HandlerScheduler MAIN_THREAD;

    /** A {@link io.reactivex.Scheduler} which executes actions on the Android main thread. */
    public static HandlerScheduler getMainThread() {
        HandlerScheduler mainThread = MAIN_THREAD;
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        return mainThread;
    }

    public static final class MainThreadHolder {
        public static final HandlerScheduler mainThread =
                new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
