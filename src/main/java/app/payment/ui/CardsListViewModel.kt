/*
 * Backs a card list screen. It derives the selected card index from the parent flow's store state
 * and exposes the current items state. Its nested factory builds it only for its own class.
 */
package app.payment.ui

import android.app.Application
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.Metrica
import app.payment.state.ItemsState
import pay.ui.cards.CardItemBinder
import pay.ui.cards.CardItemsAdapter
import pay.ui.cards.HeaderBindingKt
import ui.item.AccessoryItem

class CardsListViewModel(
    application: Application,
    val parentViewModel: ParentViewModel,
    val metrica: Metrica,
) : BaseViewModel(application) {

    /**
     * Emits only when the selected index actually changes, so observers skip store updates that
     * leave the selection as it was.
     */
    val selectedIndex: LiveData<Int> = Transformations.distinctUntilChanged(
        Transformations.map(parentViewModel.flow.store.state, ItemsMapper<ItemsState, Int>())
    )

    val listAdapter = HeaderBindingKt()
    val checkmarkIcon = CardItemsAdapter(CardItemBinder(application.resources, AccessoryItem.Kind.Checkmark))

    /**
     * Reads the store's current value directly and throws if the store has not yet emitted a
     * state.
     */
    val state: ItemsState
        get() = parentViewModel.flow.store.state.value!!

    // Maps the items state to the index of its selected card.
    class ItemsMapper<I, O> : Function<ItemsState, Int> {
        override fun apply(input: ItemsState): Int {
            return input.selectedIndex
        }
    }

    class Factory(
        val application: Application,
        val parentViewModel: ParentViewModel,
        val metrica: Metrica,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class yields null, so the chain ends in the NullPointerException
            // below rather than a wrong cast.
            return (if (modelClass == CardsListViewModel::class.java) this else null)
                ?.let { CardsListViewModel(application, parentViewModel, metrica) as T }
                ?: throw NullPointerException("null cannot be cast to non-null type T of com.yandex.pay.core.viewmodels.CardsListViewModel.Factory.create")
        }
    }
}
