/*
 * Observer shared by two fragments, with the kind set by whichever constructor runs. The
 * CurLocationFragment constructor sets kind 0, which forwards each Resource with the view and
 * fragment to CurLocationFragment.e. The InvoicesFragment constructor sets kind 1, which forwards
 * each ApiResponse to InvoicesFragment.i.
 */
package com.obroto.bestvpn.bestvpn.ui.curlocation;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.obroto.bestvpn.bestvpn.repositories.ApiResponse;
import com.obroto.bestvpn.bestvpn.repositories.Resource;
import com.obroto.bestvpn.bestvpn.ui.invoices.InvoicesFragment;

public final class ViewResourceObserver implements Observer {
    public final int kind;
    public final View view;
    public final Fragment fragment;

    public ViewResourceObserver(View view, CurLocationFragment curLocationFragment) {
        this.kind = 0;
        this.view = view;
        this.fragment = curLocationFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                CurLocationFragment.e(this.view, (CurLocationFragment) this.fragment, (Resource) obj);
                return;
            // Any kind other than 0 takes the invoices path. That holds because only the two
            // constructors set kind.
            default:
                InvoicesFragment.i((InvoicesFragment) this.fragment, this.view, (ApiResponse) obj);
                return;
        }
    }

    public ViewResourceObserver(InvoicesFragment invoicesFragment, View view) {
        this.kind = 1;
        this.fragment = invoicesFragment;
        this.view = view;
    }
}
