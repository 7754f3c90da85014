/*
 * Handles picking a card by list index. It reports whether the pick differs from the current
 * selection, passes the chosen card's id to the parent flow, then closes the parent.
 */
package app.payment.ui

import app.analytics.AnalyticsEvent
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.h_2
import pay.model.CardItem
import payment.ItemFound

class SelectItemFunction(receiver: CardsListViewModel) : h_2(1, receiver, CardsListViewModel::class.java, "selectItem", "selectItem(I)V"),
    Function1<Int, Unit> {
    override fun invoke(num: Int) {
        val selectedItemIdx: Int = num
        val viewModel: CardsListViewModel = this.receiver as CardsListViewModel
        // Throws if the state has no card list or the index is out of range.
        val selectedItem: CardItem = viewModel.state.cards!![selectedItemIdx]
        val state = viewModel.state
        // The selection counts as changed unless the currently selected card has the same id.
        var isChangedSelectedCard = true
        val cards = state.cards
        if (cards != null) {
            // An out-of-range selected index yields null here, so the pick still counts as a
            // change.
            val currentItem = cards.getOrNull(state.selectedIndex)
            if (currentItem != null) {
                isChangedSelectedCard = currentItem.id != selectedItem.id
            }
        }
        viewModel.metrica.send(AnalyticsEvent.CardSelectedEvent(isChangedSelectedCard))
        val parentViewModel: ParentViewModel = viewModel.parentViewModel
        parentViewModel.flow.success(ItemFound(selectedItem.id))
        parentViewModel.close()
    }
}
