package pay.ui.cards

import pay.model.Card
import ui.item.AccessoryItem

/**
 * Groups the card-list model with a field-only AccessoryItem implementation. The model holds the
 * cards, the selected index, and the selection and add callbacks. CardSelectAction turns the model
 * plus an index into a per-card selection callback.
 */
class CardListScreen(val itemRenderer: CardItemBinder) {
   class CardListModel(
      val cards: List<Card>,
      val selectedIndex: Int,
      val onSelect: (Int) -> Unit,
      val onAdd: () -> Unit
   )

   class MutableCardItem : AccessoryItem {
      override var loading: Boolean = false
      override var image: Int? = null
      override var accessoryType: AccessoryItem.AccessoryType = AccessoryItem.AccessoryType.None
      override var title: String = ""
      override var subtitle: String = ""
      override var onClick: () -> Unit = {}

      /**
       * Does nothing; values set on this item are only stored in its fields.
       */
      override fun refresh() {
      }
   }
}
