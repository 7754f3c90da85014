/*
 * Runnable whose kind picks one job, each using owner and payload differently. Kinds 0 and 1
 * publish a value while holding a lock and then wake the threads waiting on that lock
 * (userAgentLock or the AtomicReference), so a waiting caller sees the value. Kind 2 settles the
 * continuation's d through v, t or u. Other kinds call c.c() under lock b.
 */
package ads;

import android.content.Context;
import android.webkit.WebView;

import h8.j4_2;
import h8.n5_2;
import h8.s2_2;
import h8.t2_2;

import java.util.concurrent.atomic.AtomicReference;

import o8.Task;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public TaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        Task task;
        Object result;
        Exception exception;
        o8.p_2 continuation;
        // kind selects the work: 0 reads the user agent, 1 looks up a config value,
        // 2 runs a task continuation, anything else notifies a listener.
        switch (this.kind) {
            case 0:
                // Holding userAgentLock while the WebView is built ensures that waiting threads
                // see userAgent set before notifyAll wakes them.
                synchronized (((AdUtils) this.owner).userAgentLock) {
                    String userAgent;
                    try {
                        // Any Throwable from creating the WebView, not only exceptions, falls back
                        // to AdUtils.getDefaultUserAgent.
                        userAgent = new WebView((Context) this.payload).getSettings().getUserAgentString();
                    } catch (Throwable e) {
                        userAgent = AdUtils.getDefaultUserAgent();
                    }
                    ((AdUtils) this.owner).userAgent = userAgent;
                    ((AdUtils) this.owner).userAgentLock.notifyAll();
                }
                return;
            case 1:
                // Locks the AtomicReference that the requester waits on. The notify in finally
                // wakes the requester even when the lookup throws, in which case the reference
                // keeps its earlier value.
                synchronized ((AtomicReference) this.payload) {
                    try {
                        h8.e_2 config = ((j4_2) ((n5_2) this.owner).c).h;
                        String appId = ((j4_2) ((n5_2) this.owner).c).m().m();
                        s2_2 flag = t2_2.M;
                        String value;
                        // With no app id, flag.a receives null instead of a stored value.
                        if (appId == null) {
                            value = null;
                        } else {
                            value = config.e.b(appId, flag.a);
                        }
                        ((AtomicReference) this.payload).set(flag.a(value));
                    } finally {
                        ((AtomicReference) this.payload).notify();
                    }
                }
                return;
            case 2:
                task = (Task) this.payload;
                // When task.o() is true, a0 is not run and d.v() is called instead.
                if (task.o()) {
                    ((o8.p_2) this.owner).d.v();
                    return;
                }
                // u receives a0's result only when a0 returns normally; each failure path calls
                // d.t and returns.
                try {
                    result = ((o8.p_2) this.owner).c.a0(task);
                } catch (o8.g_2 e) {
                    // A g_2 that wraps an Exception is unwrapped, so d.t receives the cause; any
                    // other cause passes the g_2 itself.
                    if (e.getCause() instanceof Exception) {
                        exception = (Exception) e.getCause();
                    } else {
                        exception = e;
                    }
                    continuation = (o8.p_2) this.owner;
                    continuation.d.t(exception);
                    return;
                } catch (Exception e2) {
                    exception = e2;
                    continuation = (o8.p_2) this.owner;
                    continuation.d.t(exception);
                    return;
                }
                ((o8.p_2) this.owner).d.u(result);
                return;
            default:
                // The null check and the call on c share lock b.
                synchronized (((ca.f) this.owner).b) {
                    if (((ca.f) this.owner).c != null) {
                        ((ca.f) this.owner).c.c();
                    }
                }
                return;
        }
    }
}
