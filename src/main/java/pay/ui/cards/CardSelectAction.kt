/*
 * Selection callback that ignores the card it receives and reports only its stored index to the
 * list model.
 */
package pay.ui.cards

import pay.model.Card

class CardSelectAction(val cardList: CardListScreen.CardListModel, val index: Int) : (Card) -> Unit {
   override fun invoke(it: Card) {
      cardList.onSelect.invoke(index)
   }
}
