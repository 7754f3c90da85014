/*
 * Routes a dialog button click to one of two handlers, chosen by the type code given at
 * construction. Type 0 calls LoadingActivity's notification-permission cancel handler with target
 * cast to LoadingActivity. Any other code calls SubscriptionFragment's confirm handler with target
 * cast to Function0. A target that does not fit its type code throws ClassCastException when
 * clicked.
 */
package com.obroto.bestvpn.bestvpn.ui.loading;

import android.content.DialogInterface;

import com.obroto.bestvpn.bestvpn.ui.subscription.SubscriptionFragment;

import kotlin.jvm.functions.Function0;

public final class NotificationPermissionCancelListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public NotificationPermissionCancelListener(Object function0, int type) {
        this.type = type;
        this.target = function0;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0: {
                LoadingActivity.onNotificationPermissionCancel((LoadingActivity)this.target, dialog, which);
                return;
            }
            // The empty default leaves the switch, so every code but 0 reaches the
            // SubscriptionFragment call below. Only case 0 returns early.
            default: 
        }
        SubscriptionFragment.onConfirmDialogClick((Function0)this.target, dialog, which);
    }
}
