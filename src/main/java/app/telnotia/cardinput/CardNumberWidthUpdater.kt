/*
 * Width callback for animators that writes each value into the card number input's layout params.
 */
package app.telnotia.cardinput

import android.view.ViewGroup
import com.yandex.pay.core.ui.views.CardNumberInput

class CardNumberWidthUpdater(
    @JvmField val cardNumberInput: CardNumberInput,
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        val layoutParams = cardNumberInput.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = value
        // Reassigning the params, rather than only changing their width, makes the view request a
        // new layout.
        cardNumberInput.layoutParams = layoutParams
    }
}
