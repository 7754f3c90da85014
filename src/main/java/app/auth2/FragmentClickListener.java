/*
 * Routes a view click to one of several fragment handlers, chosen by the action code fixed at
 * construction. Each code pairs with one fragment class, and onClick casts the stored fragment to
 * that class before calling its static handler with the fragment and the clicked view. Codes 0 to
 * 5 are mapped explicitly, and any other value falls through to the RateUsFragment handler.
 */
package app.auth2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.obroto.bestvpn.bestvpn.ui.getpremium.GetPremiumV2Fragment;
import com.obroto.bestvpn.bestvpn.ui.getpremium.PremiumSwitchButtonFragment;
import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment;
import com.obroto.bestvpn.bestvpn.ui.homeconnected.HomeConnectedFragment;
import com.obroto.bestvpn.bestvpn.ui.login.RegistrationFragment;
import com.obroto.bestvpn.bestvpn.ui.rateus.RateUsFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final Fragment fragment;
    /**
     * Selects the branch in onClick and must match the runtime class of fragment, otherwise the
     * cast there throws ClassCastException.
     */
    public final int action;
    public FragmentClickListener(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Code 0 clears the error shown on the TextInputFragment's input layout by passing
                // null.
                TextInputFragment tif = (TextInputFragment) fragment;
                tif.inputLayout.setError(null);
                break;

            case 1:
                GetPremiumV2Fragment premiumFragment = (GetPremiumV2Fragment) fragment;
                GetPremiumV2Fragment.onBuyPeriodClick(premiumFragment, view);
                break;

            case 2:
                PremiumSwitchButtonFragment switchFragment = (PremiumSwitchButtonFragment) fragment;
                PremiumSwitchButtonFragment.selectMonth(switchFragment, view);
                break;

            case 3:
                HomeFragment homeFragment = (HomeFragment) fragment;
                HomeFragment.onConnectButtonClick(homeFragment, view);
                break;

            case 4:
                HomeConnectedFragment connectedFragment = (HomeConnectedFragment) fragment;
                HomeConnectedFragment.onFixConnectionClick(connectedFragment, view);
                break;

            case 5:
                RegistrationFragment rf = (RegistrationFragment) fragment;
                RegistrationFragment.onRegisterClick(rf, view);
                break;


            // Every code outside 0 to 5, including negatives such as -1, lands here, so the
            // fragment must then be a RateUsFragment.
            default:
                RateUsFragment rf1 = (RateUsFragment) fragment;
                RateUsFragment.onRateUsClick(rf1, view);
                break;

        }
    }
}
