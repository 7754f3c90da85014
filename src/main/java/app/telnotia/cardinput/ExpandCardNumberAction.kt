package app.telnotia.cardinput

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import anim.ViewUpdateListener
import com.obroto.bestvpn.bestvpn.R
import pay.ui.cards.CardNumberInputMode

/**
 * Animates an expanded card number input down to its collapsed width and then focuses the card
 * number field. When the animation ends, CardInputExpandEndListener runs that focus step, sets the
 * collapsed mode and reapplies the text. Nothing happens, focus included, unless the input is in
 * expanded mode.
 */
class ExpandCardNumberAction(
    @JvmField val fragment: CardBindingFragment,
) : () -> Unit {

    override fun invoke() {
        val onEnd = FocusCardNumberAction(fragment)
        // Only an expanded card number input gets shrunk back to its collapsed width
        if (fragment.viewModel.cardNumberInput.inputMode == CardNumberInputMode.Expanded) {
            val currentCardNumberInput: View = fragment.requireBinding.telnotiaCardNumberInput

            // The target width comes from a dimension resource in pixels, and toInt truncates it,
            // so 120.6 becomes 120.
            val animator = ValueAnimator.ofInt(
                currentCardNumberInput.measuredWidth,
                fragment.resources.getDimension(R.dimen.telnotia_card_number_input_collapsed_width)
                    .toInt()
            )
            // The duration is the platform's long animation time, eased with deceleration.
            animator.duration = fragment.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            animator.interpolator = DecelerateInterpolator()
            animator.addUpdateListener(ViewUpdateListener(currentCardNumberInput, 2))
            animator.addListener(CardInputExpandEndListener(fragment, onEnd))
            animator.start()
        }
    }
}
