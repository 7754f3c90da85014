/*
 * Holds the confirmation screen's state object alongside the parent view model it reports to, and
 * supplies a factory that creates it for the ViewModel provider.
 */
package app.payment.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pay.ui.cards.HeaderBindingKt

class Confirm3DSViewModel(
    application: Application,
    val parentViewModel: ParentViewModel,
) : BaseViewModel(application) {
    val confirmState = HeaderBindingKt()

    class Factory(
        val application: Application,
        val parentViewModel: ParentViewModel,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only a request for Confirm3DSViewModel itself is served, and any other class falls
            // through to the thrown NullPointerException.
            return (if (modelClass == Confirm3DSViewModel::class.java) this else null)
                ?.let { Confirm3DSViewModel(application, parentViewModel) as T }
                ?: throw NullPointerException("null cannot be cast to non-null type T of com.yandex.pay.core.viewmodels.Confirm3DSViewModel.Factory.create")
        }
    }
}
