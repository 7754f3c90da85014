/*
 * Relays click events to a remote delegate held in field b, logging any RemoteException instead of
 * propagating it; both click callbacks are synchronized on the instance.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import ads.AppLog;

/**
 * 广告Handler
 *
 */
public final class l11 implements ij_2, bl0 {

    public qk_2 b;

    /**
     * Forwards a physical click to the delegate.
     *
     */
    @Override
    public final synchronized void h() {
        // With no delegate set, the click is silently dropped; onAdClicked below forwards to the
        // same h() call on the delegate.
        if (b != null) {
            try {
                b.h();
            } catch (RemoteException e) {
                AppLog.log("Remote Exception at onPhysicalClick.", e);
            }
        }
    }

    /**
     * Call when advertisement clicked.
     *
     */
    @Override
    public final synchronized void onAdClicked() {
        if (b != null) {
            try {
                b.h();
            } catch (RemoteException e) {
                AppLog.log("Remote Exception at onAdClicked.", e);
            }
        }
    }

}
