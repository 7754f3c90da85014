/*
 * Copies one card-list row state onto an AccessoryItem. The state is a loading placeholder, a
 * saved card, or an add-card entry. A saved card gets its network name, masked number, icon and a
 * selection accessory. Each branch sets all its fields before calling refresh, so the item is
 * redrawn once with complete values. A card row's click goes to CardClickAction, which forwards
 * the card to the state's onSelect.
 */
package pay.ui.cards

import android.content.res.Resources
import androidx.datastore.preferences.protobuf.a1_2
import app.locale.CardNumberFormatter
import com.obroto.bestvpn.bestvpn.R
import pay.model.Card
import pay.model.CardNetworkType
import ui.item.AccessoryItem

class CardItemBinder(val resources: Resources, val accessoryType: AccessoryItem.AccessoryType) {
   val formatter: CardNumberFormatter = CardNumberFormatter(2)

   fun bind(state: CardItemState, item: AccessoryItem) {
      if (state is CardItemState.LoadingItem) {
         item.loading = true
         // Loading rows get a no-op click, so any earlier onClick set on this item is replaced.
         item.onClick = NoOpCallbackH
         item.refresh()
      } else if (state is CardItemState.CardItem) {
         item.loading = false
         val card: Card = state.card
         val network: CardNetworkType = card.cardNetwork
         // Display name resource of the card network
         val nameRes: Int = when (network.ordinal) {
            // The name is chosen by the enum's ordinal, so reordering CardNetworkType constants
            // changes which name each card shows; ordinals outside 0 to 9 throw.
            0 -> R.string.telnotia_card_network_amex
            1 -> R.string.telnotia_card_network_discover
            2 -> R.string.telnotia_card_network_jcb
            3 -> R.string.telnotia_card_network_masterCard
            4 -> R.string.telnotia_card_network_visa
            5 -> R.string.telnotia_card_network_mir
            6 -> R.string.telnotia_card_network_unionPay
            7 -> R.string.telnotia_card_network_uzCard
            8 -> R.string.telnotia_card_network_maestro
            9 -> R.string.telnotia_card_network_visaElectron
            else -> throw NoWhenBranchMatchedException()
         }
         val name: String = resources.getString(nameRes)
         // The network name is inserted into the card_network_format string to form the title.
         item.title = resources.getString(R.string.card_network_format, name)
         item.subtitle = formatter.getMaskedCardNumber(resources, card.cardNumber)
         val type: AccessoryItem.AccessoryType
         // Only the selected card shows the binder's configured accessory; every other card shows
         // none.
         if (state.selected) {
            type = accessoryType
         } else {
            type = AccessoryItem.AccessoryType.None
         }

         item.accessoryType = type
         val darkTheme: Boolean = a1_2.U(resources)
         // The icon resource depends on both the card network and the theme flag computed from the
         // resources.
         item.image = CardNumberFormatter.getCardIconRes(card.cardNetwork, darkTheme)
         item.onClick = CardClickAction(state, card)
         item.refresh()
      } else if (state is CardItemState.AddCardItem) {
         item.loading = false
         item.title = state.title
         // The add-card row has an empty subtitle and no accessory, and it uses the state's own
         // click callback.
         item.subtitle = ""
         item.accessoryType = AccessoryItem.AccessoryType.None
         item.image = R.drawable.telnotia_ic_add_new_card_image
         item.onClick = state.onClick
         item.refresh()
      } else {
         throw NoWhenBranchMatchedException()
      }
   }

   /**
    * Each subtype selects exactly one branch of bind.
    */
   sealed interface CardItemState {
      class AddCardItem(val title: String, val onClick: () -> Unit) : CardItemState
      class CardItem(val card: Card, val selected: Boolean, val onSelect: (Card) -> Unit) : CardItemState
      object LoadingItem : CardItemState
   }
}
