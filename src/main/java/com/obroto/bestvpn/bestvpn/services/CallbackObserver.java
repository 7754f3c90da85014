/*
 * Lets one LiveData Observer type serve three callers: onChanged passes each new value, along with
 * the stored Kotlin callback, to the static handler picked by kind.
 */
package com.obroto.bestvpn.bestvpn.services;

import androidx.lifecycle.Observer;

import com.obroto.bestvpn.bestvpn.ui.getpremium.GetPremiumV3Fragment;
import com.obroto.bestvpn.bestvpn.ui.popapbar.PopapBarFragment;

import kotlin.jvm.functions.Function1;

public final class CallbackObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public CallbackObserver(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                NetworkBoundResource.invokeObserver(callback, value);
                break;
            case 1:
                GetPremiumV3Fragment.invokeObserver(callback, value);
                break;
            // Any kind other than 0 or 1, negative values included, lands on the popup bar
            // handler, so an unexpected kind is never rejected.
            default:
                PopapBarFragment.invokeObserver(callback, value);
                break;
        }
    }
}
