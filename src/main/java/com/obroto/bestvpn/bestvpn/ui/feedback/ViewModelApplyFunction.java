/*
 * Adapts a view model to a Function whose apply forwards each input, cast to String, to one of two
 * view model helpers chosen by an integer fixed at construction.
 */
package com.obroto.bestvpn.bestvpn.ui.feedback;

import androidx.lifecycle.ViewModel;

import com.obroto.bestvpn.bestvpn.ui.home.HomeViewModel;

import n.Function;

public final class ViewModelApplyFunction implements Function {
    public final ViewModel viewModel;
    public final int switching_field;

    public ViewModelApplyFunction(ViewModel viewModel, int i) {
        this.switching_field = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj) {
        // Zero treats the view model as MessagesViewModel; any other value casts it to
        // HomeViewModel, so a mismatched pair throws ClassCastException on the first apply.
        switch (this.switching_field) {
            case 0:
                return MessagesViewModel.loadMessages$lambda14((MessagesViewModel) this.viewModel, (String) obj);
            default:
                return HomeViewModel.fetchIds$lambda2((HomeViewModel) this.viewModel, (String) obj);
        }
    }
}
