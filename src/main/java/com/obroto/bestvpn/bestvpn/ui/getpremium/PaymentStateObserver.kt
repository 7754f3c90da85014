/*
 * Routes each LiveData value to one of three handlers chosen by kind: a Boolean for
 * GetPremiumFragment, an Int for TelnoTiaButton, or a checkout state for TelnoTiaFragment. For
 * checkout states the fragment's card item, checkout button and control enablement are refreshed.
 * A completed checkout that has a result is also reported to the parent view model's result
 * listener and event tracker. A target or value of the wrong type for its kind fails a cast at
 * runtime.
 */
package com.obroto.bestvpn.bestvpn.ui.getpremium

import app.analytics.AnalyticsEvent
import androidx.lifecycle.Observer
import app.telnotia.cardinput.TelnoTiaFragment
import com.yandex.pay.core.TelnoTiaResult
import com.yandex.pay.core.ui.TelnoTiaButton
import pay.model.PayResult
import app.payment.ui.PaymentViewModel

/** Observer shared by several screens; [kind] selects which handler receives the value. */
class PaymentStateObserver(
    private val target: Any,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(state: Any?) {
        when (kind) {
            // The value must be a non-null Boolean; null or any other type fails the cast.
            0 -> GetPremiumFragment.onPremiumStateChanged(target as GetPremiumFragment, state as Boolean)
            1 -> {
                val button = target as TelnoTiaButton
                button.r.f.d(state as Int, button.t_3)
            }
            else -> {
                val telnoTiaFragment = target as TelnoTiaFragment
                // This bare cast only checks the type and smart-casts state for the branches
                // below; null passes it.
                state as PaymentViewModel.CheckoutState?
                telnoTiaFragment.updateCheckoutButton()
                telnoTiaFragment.setControlsEnabled(telnoTiaFragment.getViewModel().isCheckoutEnabled())
                when {
                    state == PaymentViewModel.CheckoutState.Idle || state == PaymentViewModel.CheckoutState.Loading || state == PaymentViewModel.CheckoutState.Cancelled || state is PaymentViewModel.CheckoutState.Updating -> {
                        telnoTiaFragment.updateCardItem()
                        telnoTiaFragment.updateCheckoutButton()
                        telnoTiaFragment.setControlsEnabled(telnoTiaFragment.getViewModel().isCheckoutEnabled())
                    }

                    state == PaymentViewModel.CheckoutState.Completed -> {
                        telnoTiaFragment.updateCardItem()
                        telnoTiaFragment.updateCheckoutButton()
                        telnoTiaFragment.setControlsEnabled(telnoTiaFragment.getViewModel().isCheckoutEnabled())
                        val paymentViewModel = telnoTiaFragment.getViewModel()
                        val result = paymentViewModel.getCheckoutResult()
                        val parentModel = paymentViewModel.parentViewModel
                        // With no checkout result the completed state is still shown, but nothing
                        // is reported to the listener or tracker.
                        if (result != null) {
                            val success = TelnoTiaResult.Success(result.b, result.c, result.d, result.e)
                            parentModel.resultListener.onResult(success)
                            parentModel.eventTracker.track(AnalyticsEvent.PaymentSuccess)
                        }
                    }

                    state is PaymentViewModel.CheckoutState.Result -> {
                        when (state.payResult) {
                            // A Result with no pay result re-enables the controls, while Success
                            // or Failure disables them; any other pay result type changes nothing.
                            null -> {
                                telnoTiaFragment.updateCardItem()
                                telnoTiaFragment.setControlsEnabled(true)
                            }
                            is PayResult.Success, is PayResult.Failure -> {
                                telnoTiaFragment.setControlsEnabled(false)
                                telnoTiaFragment.updateCheckoutButton()
                            }
                        }
                    }
                }
            }
        }
    }
}
