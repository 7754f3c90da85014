/*
 * Captures the limit dialog service, the activity, a Kotlin callback and an extension count when
 * the dialog is built. On a button click it forwards all four, plus the dialog and the pressed
 * button index, to the static reward-click handler of the limit extend dialog.
 */
package com.obroto.bestvpn.bestvpn.services;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class LimitExtendClickListener implements DialogInterface.OnClickListener {
    public final LimitDialogService limitService;
    public final Activity activity;
    public final Function1 callback;
    public final int extensionCount;

    public LimitExtendClickListener(Function1 callback, int extensionCount, Activity activity, LimitDialogService limitService) {
        this.limitService = limitService;
        this.activity = activity;
        this.callback = callback;
        this.extensionCount = extensionCount;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The captured fields are final, so every click on this listener reuses the values from
        // construction time.
        LimitDialogService$showLimitExtendDialog$2.onRewardClick(limitService, activity, callback, extensionCount, dialog, which);
    }
}
