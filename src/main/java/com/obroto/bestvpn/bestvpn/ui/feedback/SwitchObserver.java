/*
 * Adapts a Kotlin Function1 to a LiveData Observer, so one class serves five screens: the integer
 * fixed at construction picks which static handler receives the function and each changed value.
 */
package com.obroto.bestvpn.bestvpn.ui.feedback;

import androidx.lifecycle.Observer;

import com.obroto.bestvpn.bestvpn.ui.getpremium.PremiumSwitchButtonFragment;
import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment;
import com.obroto.bestvpn.bestvpn.ui.homeconnected.HomeConnectedFragment;
import com.obroto.bestvpn.bestvpn.ui.problems.ProblemsViewModel;

import kotlin.jvm.functions.Function1;

public final class SwitchObserver implements Observer {
    public final Function1 function;
    public final int switching_field;

    public SwitchObserver(Function1 function1, int i) {
        this.switching_field = i;
        this.function = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Values 0 to 3 select the messages, premium switch, home and connected-home handlers in
        // that order; every other value, including negatives or 5, falls through to the problems
        // view model.
        switch (this.switching_field) {
            case 0:
                MessagesFragment.onViewCreated$lambda5$lambda2$lambda1(this.function, obj);
                return;
            case 1:
                PremiumSwitchButtonFragment.onViewCreated$lambda4(this.function, obj);
                return;
            case 2:
                HomeFragment.updateButton$lambda16$lambda14(this.function, obj);
                return;
            case 3:
                HomeConnectedFragment.updateButton$lambda11$lambda10$lambda8(this.function, obj);
                return;
            default:
                ProblemsViewModel.selectProblem$lambda10(this.function, obj);
                return;
        }
    }
}
