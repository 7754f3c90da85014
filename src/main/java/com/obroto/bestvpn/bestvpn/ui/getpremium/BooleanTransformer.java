/*
 * Lets one Function type stand in for two Boolean-driven view model calls. The integer fixed at
 * construction picks a static handler, which receives the stored view model and the input cast to
 * Boolean.
 */
package com.obroto.bestvpn.bestvpn.ui.getpremium;

import androidx.lifecycle.ViewModel;

import com.obroto.bestvpn.bestvpn.ui.locations.LocationsViewModel;

import function.Function;

// Maps a Boolean through the captured view model's handler selected by caseId.
public final class BooleanTransformer implements Function {
    public final int caseId;
    public final ViewModel viewModel;

    @Override // function.Function
    public final Object apply(Object value) {
        int caseId = this.caseId;
        ViewModel viewModel = this.viewModel;
        // Only 0 picks GetPremiumViewModel; every other value, negative included, goes to
        // LocationsViewModel. A view model of the wrong class for the chosen case throws
        // ClassCastException.
        switch (caseId) {
            case 0:
                return GetPremiumViewModel.subscriptionsForState((GetPremiumViewModel) viewModel, (Boolean) value);
            default:
                return LocationsViewModel.loadLocations((LocationsViewModel) viewModel, (Boolean) value);
        }
    }

    public BooleanTransformer(ViewModel viewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = viewModel;
    }
}
