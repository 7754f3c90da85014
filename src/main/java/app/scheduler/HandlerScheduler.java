/*
 * Runs Runnables on an Android Handler's thread by posting Messages whose callback is a
 * ScheduledRunnable, which both runs the task and cancels it by removing itself from the Handler.
 * scheduleDirect posts single tasks; a HandlerWorker tags each of its Messages with itself so that
 * dispose removes them all in one call. Exceptions thrown by tasks go to ErrorReporter.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import disposables.NoOpDisposable;
import plugins.ErrorReporter;

public final class HandlerScheduler extends Scheduler {

    public final Handler handler;
    public final boolean async;

    /** Create new Scheduler which uses {@code handler} to schedule events on thread. */
    public HandlerScheduler(Handler handler) {
        this.handler = handler;
        // The only constructor fixes async to false, so Messages from scheduleDirect and from
        // workers made by createWorker are never marked asynchronous.
        this.async = false;
    }

    @Override
    public final Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @Override
    public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        // This Message gets no obj token, so it is cancelled through the returned
        // ScheduledRunnable's dispose rather than by any worker.
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }
        // toMillis truncates: a delay of 1500 microseconds becomes 1 ms, and anything under 1 ms
        // is posted with no delay.
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }

    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable runnable;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public final void dispose() {
            // Removes pending Messages whose callback is this instance; a task that is already
            // running or has finished is not affected.
            handler.removeCallbacks(this);
        }

        @Override
        public final void run() {
            // Catching Throwable keeps a failing task from propagating through the Handler's
            // Looper; ErrorReporter.report receives it instead.
            try {
                runnable.run();
            } catch (Throwable t) {
               ErrorReporter.report(t);
            }
        }
    }

    public static final class HandlerWorker extends Worker {
        public final Handler handler;
        public final boolean async;

        /**
         * volatile, so a dispose on one thread is seen by schedule on another without locking.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            if (disposed) {
                return NoOpDisposable.INSTANCE;
            }

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return NoOpDisposable.INSTANCE;
            }

            return scheduled;
        }

        @Override
        public final void dispose() {
            // The flag is set before removal, so a racing schedule either has its Message removed
            // here or sees the flag on its re-check and removes its own.
            disposed = true;
            handler.removeCallbacksAndMessages(this /* token */);
        }
    }
}
