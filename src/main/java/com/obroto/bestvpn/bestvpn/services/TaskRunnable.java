/*
 * Runnable carrying one target object; run casts it to NetworkBoundResource when kind is 0, or to
 * WGConnectionService for any other kind, and passes it to that class's static task method.
 */
package com.obroto.bestvpn.bestvpn.services;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                NetworkBoundResource$fetchFromNetwork$2.handleFetch((NetworkBoundResource) target);
                break;
            default:
                WGConnectionService.runTask((WGConnectionService) target);
                break;
        }
    }
}
