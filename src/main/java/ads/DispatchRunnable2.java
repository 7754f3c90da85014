/*
 * Runnable that dispatches on kind. Kind 0 hands a SafeTask its own value, kind 1 calls a(2,
 * "Service disconnected") on the target, and every other kind calls b() on the target's listener
 * d, if one is set, while holding the target's lock c.
 */
package ads;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SafeTask safeTask = (SafeTask) this.target;
                safeTask.handle(safeTask.value);
                return;
            case 1:
                ((u6.k_2) this.target).a(2, "Service disconnected");
                return;
            default:
                // The null check and the call happen under the same lock, so code that also holds
                // c cannot clear d between them.
                synchronized (((o8.r_2) this.target).c) {
                    o8.c_2 listener = ((o8.r_2) this.target).d;
                    if (listener != null) {
                        listener.b();
                    }
                }
                return;
        }
    }
}
