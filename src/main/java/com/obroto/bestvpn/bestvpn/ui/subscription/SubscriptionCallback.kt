/*
 * Routes each LiveData value by the numeric kind. Kind 0 passes the value, with a view, to
 * SubscriptionFragment.handleResponse. Any other kind stores a state built by
 * PaymentViewModel.buildState in a MediatorLiveData. The target and extra arguments must match the
 * kind, or the casts throw.
 */
package com.obroto.bestvpn.bestvpn.ui.subscription

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.obroto.bestvpn.bestvpn.repositories.ApiResponse
import app.payment.ui.PaymentViewModel

class SubscriptionCallback<T>(private val kind: Int, private val target: Any, private val extra: Any) : Observer<T?> {
    override fun onChanged(it: T?) {
        when (kind) {
            0 -> SubscriptionFragment.handleResponse(target as SubscriptionFragment, extra as View, it as ApiResponse<*>)
            else -> {
                with(target as MediatorLiveData<Any?>) {
                    with(extra as PaymentViewModel) {
                        // Only the first argument comes from the observed value, which must be a
                        // non-null Boolean; the other arguments are fixed.
                        value = buildState(
                            it as Boolean,
                            false, false, null, false, null, 0
                        )
                    }
                }
            }
        }
    }
}
