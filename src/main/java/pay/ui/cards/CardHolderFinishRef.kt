/*
 * When card-holder entry finishes, validates the text and shows any error on the field; otherwise
 * clears the error and passes the field text on.
 */
package pay.ui.cards

import ui.text.TextKt

class CardHolderFinishRef(private val receiver: CardHolderInput) : () -> Unit {
   override fun invoke() {
      val errorText: TextKt? = receiver.validate()
      if (errorText != null) {
         receiver.requireTextField().showError(errorText)
      } else {
         receiver.requireTextField().clearError()
         // onTextChange must be set before this runs; a null value throws here.
         val callback: (String) -> Unit = receiver.onTextChange!!
         callback.invoke(receiver.requireTextField().textFieldValue)
      }
   }
}
