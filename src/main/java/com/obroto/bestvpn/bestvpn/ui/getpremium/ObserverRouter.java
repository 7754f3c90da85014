/*
 * Lets one Observer class serve five screens. The callback and case number are stored at
 * construction, and every onChanged passes the callback and emitted value to one static helper on
 * the chosen screen or view model class.
 */
package com.obroto.bestvpn.bestvpn.ui.getpremium;

import androidx.lifecycle.Observer;

import com.obroto.bestvpn.bestvpn.ui.homeconnected.HomeConnectedFragment;
import com.obroto.bestvpn.bestvpn.ui.loading.LoadingFragment;
import com.obroto.bestvpn.bestvpn.ui.problems.ProblemsViewModel;

import kotlin.jvm.functions.Function1;

// Forwards an observed value and the captured callback to the handler selected by caseId.
public final class ObserverRouter implements Observer {
    public final int caseId;
    public final Function1 callback;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int caseId = this.caseId;
        Function1 callback = this.callback;
        // Cases 0 to 3 each name a helper; any other number, including negative or out-of-range
        // ones, falls to ProblemsViewModel.
        switch (caseId) {
            case 0:
                GetPremiumV2Fragment.invokeCallback(callback, value);
                return;
            case 1:
                PremiumSwitchButtonFragment.dispatchSecondObserver(callback, value);
                return;
            case 2:
                HomeConnectedFragment.forwardToFunction(callback, value);
                return;
            case 3:
                LoadingFragment.invokeObserver(callback, value);
                return;
            default:
                ProblemsViewModel.invokeObserver(callback, value);
                return;
        }
    }

    /**
     * Callback comes first and the case number second.
     */
    public ObserverRouter(Function1 callback, int caseId) {
        this.caseId = caseId;
        this.callback = callback;
    }
}
