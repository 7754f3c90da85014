/*
 * Same shape as the limit extend listener, but clicks are routed to the reward-click handler of
 * the extended dialog. The service, activity, callback and extension count are fixed at
 * construction and passed on together with the dialog and the button index.
 */
package com.obroto.bestvpn.bestvpn.services;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class LimitExtendedClickListener implements DialogInterface.OnClickListener {
    public final LimitDialogService limitService;
    public final Activity activity;
    public final Function1 callback;
    public final int extensionCount;

    /**
     * Parameter order differs from field order; callers must pass the callback first and the
     * service last.
     */
    public LimitExtendedClickListener(Function1 callback, int extensionCount, Activity activity, LimitDialogService limitService) {
        this.limitService = limitService;
        this.activity = activity;
        this.callback = callback;
        this.extensionCount = extensionCount;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LimitDialogService$showLimitExtendedDialog$2.onRewardClick(limitService, activity, callback, extensionCount, dialog, which);
    }
}
