/*
 * Sends a dialog button click to one of two handlers, chosen by the type code. Type 0 calls
 * LoadingActivity's notification-permission OK handler with target cast to LoadingActivity. Any
 * other code calls PasswordDialogFragment's button handler with target cast to
 * PasswordDialogFragment.
 */
package com.obroto.bestvpn.bestvpn.ui.loading;

import android.content.DialogInterface;

import de.ixvetix.openvpn.core.PasswordDialogFragment;

public final class NotificationPermissionOkListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public NotificationPermissionOkListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0: {
                LoadingActivity.onNotificationPermissionOk((LoadingActivity)this.target, dialog, which);
                return;
            }
            // With no body here, any code other than 0 goes on to the PasswordDialogFragment call.
            // For example, type 1 with a LoadingActivity target throws ClassCastException at that
            // cast.
            default: 
        }
        PasswordDialogFragment.onDialogButtonClick((PasswordDialogFragment)this.target, dialog, which);
    }
}
