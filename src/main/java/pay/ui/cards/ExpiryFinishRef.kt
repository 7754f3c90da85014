/*
 * When expiry entry finishes, validates it and shows any error on the field. Otherwise it clears
 * the error and passes the month and year to onResult as integers.
 */
package pay.ui.cards

import ui.text.TextKt

class ExpiryFinishRef(private val receiver: ExpiryInput) : () -> Unit {
   override fun invoke() {
      val errorText: TextKt? = receiver.validate()
      if (errorText != null) {
         receiver.requireTextField().showError(errorText)
      } else {
         receiver.requireTextField().clearError()
         // onResult must be set before this runs; a null value throws here.
         val callback: (ExpiryInput.Result) -> Unit = receiver.onResult!!
         callback.invoke(
            ExpiryInput.Result(
               receiver.month().toInt(),
               receiver.year().toInt()
            )
         )
      }
   }
}
