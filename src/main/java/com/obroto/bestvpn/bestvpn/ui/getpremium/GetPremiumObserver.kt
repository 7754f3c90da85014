/*
 * Sends each LiveData value to one of two actions chosen by kind, casting the two stored objects
 * on every change.
 */
package com.obroto.bestvpn.bestvpn.ui.getpremium

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.payment.ui.PaymentViewModel
import kotlin.jvm.internal.w_2

/**
 * Observer shared by several screens; [kind] selects which action handles the new value.
 */
class GetPremiumObserver(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // Kind 0 passes both stored objects and the value, as a nullable Boolean, to the
            // fragment's static handler.
            0 -> GetPremiumV2Fragment.onStateChanged(
                first as w_2,
                second as GetPremiumV2Fragment,
                value as Boolean?
            )
            else -> {
                // Any other kind reads the value as a nullable list and sets the mediator's value
                // to a copy of the payment model that carries that list.
                val liveData = first as MediatorLiveData<Any?>
                val model = second as PaymentViewModel
                val list = value as List<*>?
                liveData.value = PaymentViewModel.copyWithDefaults(model, false, false, false, null, false, list, 0, 190)
            }
        }
    }
}
