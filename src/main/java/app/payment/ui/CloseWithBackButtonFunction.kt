/*
 * Wraps the back-button close of a CardsListViewModel as a no-argument function.
 */
package app.payment.ui

import app.analytics.AnalyticsEvent
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.h_2

class CloseWithBackButtonFunction(receiver: CardsListViewModel) : h_2(0, receiver, CardsListViewModel::class.java, "closeWithBackButton", "closeWithBackButton()V"),
    Function0<Unit> {
    override fun invoke() {
        val viewModel: CardsListViewModel = this.receiver as CardsListViewModel

        // Analytics records the cancellation first, and the parent view model is closed only after
        // the event is sent.
        viewModel.metrica.send(AnalyticsEvent.CardSelectionCancelledEvent)
        viewModel.parentViewModel.close()
    }
}
