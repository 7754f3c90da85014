/*
 * Lets one listener class serve two dialogs. The target object and case number are fixed at
 * construction, and each click is handed, with the dialog and button index, to a static handler on
 * either GetPremiumV2Fragment or LoadingActivity.
 */
package com.obroto.bestvpn.bestvpn.ui.getpremium;

import android.content.DialogInterface;

import com.obroto.bestvpn.bestvpn.ui.loading.LoadingActivity;

// Forwards a dialog click to the handler selected by caseId, passing the captured target.
public final class DialogOnClickRouter implements DialogInterface.OnClickListener {
    public final int caseId;
    public final Object target;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int caseId = this.caseId;
        Object target = this.target;
        // Case 0 is the only route to GetPremiumV2Fragment; any other number reaches
        // LoadingActivity. The target's class must match the chosen case or the cast throws
        // ClassCastException.
        switch (caseId) {
            case 0:
                GetPremiumV2Fragment.onPremiumDialogOk((GetPremiumV2Fragment) target, dialogInterface, which);
                return;
            default:
                LoadingActivity.onVpnPermissionOk((LoadingActivity) target, dialogInterface, which);
                return;
        }
    }

    /**
     * Arguments come target first, then case number.
     */
    public DialogOnClickRouter(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }
}
