/*
 * Asks the view model to move focus to the card number field. postValue may be called from any
 * thread; observers receive the value later on the main thread, and of several quick posts only
 * the latest is delivered.
 */
package app.telnotia.cardinput

import app.payment.ui.TelnoTiaViewModel

class MoveToCardNumberInputRef(
    @JvmField val receiver: TelnoTiaViewModel,
) : () -> Unit {

    override fun invoke() {
        receiver.focusedField.postValue(TelnoTiaViewModel.InputField.CARD_NUMBER)
    }
}
