/*
 * Routes view clicks to one of several handlers picked by an integer, so one listener class can
 * serve many screens and adapters. Each instance holds a target object and a kind. On each click,
 * onClick casts the target to the type that kind expects and passes the clicked view to that
 * type's static handler.
 */
package com.obroto.bestvpn.bestvpn

import android.view.View

import com.obroto.bestvpn.bestvpn.ui.debug.DebugFragment
import com.obroto.bestvpn.bestvpn.ui.getpremium.PremiumSwitchButtonV2Fragment
import com.obroto.bestvpn.bestvpn.ui.locations.LocationRecyclerViewAdapter
import com.obroto.bestvpn.bestvpn.ui.onboarding.Onboarding3Fragment
import com.obroto.bestvpn.bestvpn.ui.privacy.PrivacyFragment
import com.obroto.bestvpn.bestvpn.ui.subscription.SubscriptionFragment
import com.yandex.pay.core.ui.views.CheckoutButton

import ru.cloudpayments.sdk.ui.dialogs.PaymentOptionsFragment

/**
 * The target must have the type its kind maps to; a mismatched pair throws ClassCastException on
 * the first click.
 */
class ClickDispatcher(val target: Any?, val kind: Int) : View.OnClickListener {
        /**
         * Any kind outside 0 to 7, including negative values, goes to the payment options handler.
         */
        override fun onClick(v: View?) =
            when (kind) {
                0 -> MainActivity.onLoginClicked(target as MainActivity, v)
                1 -> DebugFragment.onDebugClick(target as DebugFragment, v)
                2 -> PremiumSwitchButtonV2Fragment.onMonthClick(target as PremiumSwitchButtonV2Fragment, v)
                3 -> LocationRecyclerViewAdapter.onItemViewClick(target as LocationRecyclerViewAdapter, v)
                4 -> Onboarding3Fragment.onNextClick(target as Onboarding3Fragment, v)
                5 -> PrivacyFragment.onPrivacyClick(target as PrivacyFragment, v)
                6 -> SubscriptionFragment.onSubscriptionClick(target as SubscriptionFragment, v)
                // Kind 7 is the only branch that ignores the clicked view and calls the button's
                // own onClick.
                7 -> (target as CheckoutButton).onClick()
                else -> PaymentOptionsFragment.m(target as PaymentOptionsFragment, v)
            }
    }
