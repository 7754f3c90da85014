/*
 * Click handler that passes its card to the card item's onSelect callback.
 */
package pay.ui.cards

import pay.model.Card

class CardClickAction(val cardItem: CardItemBinder.CardItemState.CardItem, val card: Card) : () -> Unit {
   override fun invoke() {
      cardItem.onSelect.invoke(card)
   }
}
