/*
 * Lets one listener class serve two dialogs that need no captured object. The case number alone
 * chooses between a static GetPremiumV3Fragment handler and a LoadingActivity cancel handler, each
 * given the dialog and button index.
 */
package com.obroto.bestvpn.bestvpn.ui.getpremium;

import android.content.DialogInterface;

import com.obroto.bestvpn.bestvpn.ui.loading.LoadingActivity;

// Forwards a dialog click to the static handler selected by caseId.
public final class SimpleDialogClickRouter implements DialogInterface.OnClickListener {
    public final int caseId;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only 0 routes to GetPremiumV3Fragment; any other value, negative included, goes to
        // LoadingActivity.
        switch (this.caseId) {
            case 0:
                GetPremiumV3Fragment.onDismissClick(dialogInterface, which);
                return;
            default:
                LoadingActivity.onVpnPermissionCancel(dialogInterface, which);
                return;
        }
    }

    public SimpleDialogClickRouter(int caseId) {
        this.caseId = caseId;
    }
}
