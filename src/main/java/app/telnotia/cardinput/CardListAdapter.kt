/*
 * RecyclerView adapter that shows the cards of an ItemGroup, followed by an optional add-card row.
 * onCreateViewHolder inflates a row, checks that it holds a CardItemView and creates the shared
 * CardItemBinder the first time. onBindViewHolder then either copies a card's fields onto that
 * view or, for the extra row, binds an add-card state through the binder. Row count and row
 * contents are read from the group on every call, so the adapter must be notified after the
 * group's items change.
 */
package app.telnotia.cardinput

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.e0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ads.SignalCallback
import com.obroto.bestvpn.bestvpn.R
import com.yandex.pay.core.ui.views.CardItemView
import pay.ui.cards.CardItemBinder
import ui.item.AccessoryItem
import ui.item.ItemGroup

class CardListAdapter(private val view: ItemGroup) :
    RecyclerView.Adapter<CardListAdapter.CardViewHolder>() {

    class CardViewHolder(
        val binding: SignalCallback
    ) : RecyclerView.ViewHolder(binding.context as ConstraintLayout)

    /**
     * Created on the first onCreateViewHolder. RecyclerView always creates a holder before it
     * binds one, so this is set before onBindViewHolder uses it.
     */
    lateinit var presenter: CardItemBinder

    /**
     * Null items count as zero cards. Any count other than five gets one extra add-card row: 3
     * cards give 4 rows, while exactly 5 cards give 5 rows and no add row.
     */
    override fun getItemCount(): Int {
        val cards = view.items?.size ?: 0
        return if (cards != 5) cards + 1 else cards
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val cards = view.items
        val cardsAmount = cards?.size ?: 0
        val cardView: CardItemView = holder.binding.data as CardItemView
        with(cardView) {
            // Positions below the card count map one to one onto items. The items list is non-null
            // here because the count is positive.
            if (position < cardsAmount) {
                val item = cards!![position]
                loading = item.loading
                accessoryType = item.accessoryType
                title = item.title
                subtitle = item.subtitle
                image = item.image
                onClick = item.onClick
                b()
            } else if (position < cardsAmount + 1) {
                val action = view.onTap
                val title = holder.itemView.context.getString(R.string.payment_card_list_new_card_action)
                presenter.bind(
                    CardItemBinder.CardItemState.AddCardItem(
                        title,
                        action
                    ),
                    this
                )
            } else {
                throw IndexOutOfBoundsException("position is greater than cards amount and extra items")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        if (!::presenter.isInitialized) {
            presenter = CardItemBinder(parent.resources, AccessoryItem.AccessoryType.Checkmark)
        }
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.telnotia_card_list_item, parent, false
        )

        // The looked-up child is cast to a nullable CardItemView. If it is missing, the method
        // fails at once with the resource name in the message.
        val itemView = e0_2.E(view, R.id.telnotia_card_item) as CardItemView?
        if (itemView == null) {
            val missingId = view.resources.getResourceName(R.id.telnotia_card_item)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        return CardViewHolder(SignalCallback(8, view as ConstraintLayout, itemView))
    }
}
