/*
 * Gives focus to the card number field, then posts follow-up work to the field's queue so that it
 * runs on a later pass rather than immediately.
 */
package app.telnotia.cardinput

import android.view.View
import androidx.activity.h_2

class FocusCardNumberAction(
    @JvmField val fragment: CardBindingFragment,
) : () -> Unit {

    override fun invoke() {
        val cardNumber: View = fragment.requireBinding.telnotiaCardNumberCvnExpDateInput.binding.cardNumber
        cardNumber.requestFocus()
        cardNumber.post(h_2(cardNumber, 8))
    }
}
