/*
 * Fragment that shows the saved payment cards in a RecyclerView under a header with a close
 * button. onViewCreated looks up both views, builds the binding and the adapter, subscribes to the
 * view model's items, and binds the header and the list once. bindCardsList turns the view model's
 * state into bound list items and hands them to the adapter, together with the selection and the
 * callbacks. The binding and adapter exist only between onViewCreated and onDestroyView, and
 * bindCardsList must run only within that window.
 */
package app.telnotia.cardinput

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.e0_2
import androidx.fragment.app.viewModels
import androidx.navigation.h_2
import androidx.recyclerview.widget.RecyclerView
import app.di2.CoreComponentFactory
import app.payment.ui.CardsListViewModel
import app.payment.ui.CloseWithBackButtonFunction
import app.payment.ui.SelectAddNewItemFunction
import app.payment.ui.SelectItemFunction
import cardlist.CardsAdapter
import com.obroto.bestvpn.bestvpn.R
import com.yandex.pay.core.di.CoreComponent
import com.yandex.pay.core.ui.views.HeaderView
import observer.ReceiverObserver
import pay.ui.cards.CardItemBinder
import pay.ui.cards.CardListScreen
import pay.ui.cards.CardSelectAction
import pay.ui.cards.HeaderBinder

class CardsListFragment : BaseViewModelFragment<CardsListViewModel>(R.layout.telnotia_cards_list_fragment) {

    /*
     * View (de)initialization logic
     */

    private var binding: h_2? = null
    /**
     * Both nullable fields are set in onViewCreated and cleared in onDestroyView, so nothing keeps
     * a reference to a destroyed view hierarchy.
     */
    private var adapter: CardsAdapter? = null

    /*
     * Component graph
     */

    private val coreComponent: Lazy<CoreComponent> =
        lazy(LazyThreadSafetyMode.NONE, CoreComponentGetter(CoreComponentFactory))

    /*
     * ViewModel definition
     */

    private val viewModel: CardsListViewModel by viewModels {
        // This factory runs on the first access of viewModel, which happens inside onViewCreated,
        // and it resolves the lazy core component at that point.
        CardsListViewModel.Factory(
            requireActivity().application,
            sharedViewModel.value,
            coreComponent.value.a(),
        )
    }

    /*
     * Views bindings logic
     */

    fun bindCardsList() {
        val listViewModel = viewModel
        // Throws IllegalArgumentException when called while no view exists, because the adapter is
        // null outside the view's lifetime.
        val adapter = requireNotNull(adapter)

        val state = listViewModel.state
        // A null item list is treated as no cards, which leaves the adapter empty.
        val items = state.items ?: emptyList()
        val model = CardListScreen.CardListModel(
            items,
            state.selectedIndex,
            SelectItemFunction(listViewModel),
            SelectAddNewItemFunction(listViewModel)
        )
        val cardListScreen = listViewModel.cardListScreen

        // Build one bound list item per card, marking the selected one
        val listItems = items.mapIndexed { index, card ->
            val listItem = CardListScreen.Item()
            // A card is marked selected only when its index equals selectedIndex. With three cards
            // and selectedIndex 1, only the second card is selected, and an index outside the
            // range selects none.
            val itemState = CardItemBinder.CardItemState.PaymentCard(
                card,
                model.selectedIndex == index,
                CardSelectAction(model, index)
            )
            cardListScreen.itemBinder.bind(itemState, listItem)
            listItem
        }
        // Items, selected index and both callbacks all come from the same model, so the adapter's
        // state stays consistent.
        adapter.setItems(listItems)
        adapter.setSelectedIndex(model.selectedIndex)
        adapter.setOnSelect(model.onSelect)
        adapter.setOnAdd(model.onAdd)
    }

    /*
     * Lifecycle callbacks
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // missingId always holds the ID of the lookup being tried, so the error at the end names
        // whichever view was absent.
        var missingId = R.id.telnotia_cards_list
        val cardsList = e0_2.E(view, R.id.telnotia_cards_list) as RecyclerView?
        if (cardsList != null) {
            missingId = R.id.telnotia_header_view
            val headerView = e0_2.E(view, R.id.telnotia_header_view) as HeaderView?
            if (headerView != null) {
                // The binding must be assigned before the requireNotNull below, and the adapter
                // before bindCardsList, which requires it. The items observer uses
                // viewLifecycleOwner, so it stops with the view rather than with the fragment.
                binding = h_2(view as LinearLayout, cardsList, headerView, 3)
                adapter = CardsAdapter(cardsList)

                // Subscribe to state changes
                viewModel.items.observe(viewLifecycleOwner, ReceiverObserver(this, 3))

                // Update views bindings
                val listViewModel = viewModel
                val requireBinding = requireNotNull(binding)
                val header = requireBinding.d as HeaderView
                val headerState = HeaderBinder.HeaderState.CloseButton(CloseWithBackButtonFunction(listViewModel))
                listViewModel.headerBinder.bind(headerState, header)
                bindCardsList()
                return
            }
        }
        // Reached only when a lookup returned null, since the fragment cannot work without both
        // views.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Dropping the binding and adapter here makes any later bindCardsList call fail at once
     * instead of touching dead views.
     */
    override fun onDestroyView() {
        binding = null
        adapter = null
        super.onDestroyView()
    }

    companion object
}
