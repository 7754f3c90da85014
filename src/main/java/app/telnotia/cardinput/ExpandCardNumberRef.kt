/*
 * Switches the card number input into expanded mode and animates its width from its current size
 * up to its parent's width. Each animated value goes through CardNumberWidthUpdater, and when the
 * animation ends CardInputCollapseListener sets the width to MATCH_PARENT.
 */
package app.telnotia.cardinput

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import anim.CallbackUpdateListener
import pay.ui.cards.CardNumberInputMode

class ExpandCardNumberRef(
    @JvmField val receiver: CardBindingFragment,
) : () -> Unit {

    override fun invoke() {
        val fragment = receiver
        val cardNumberInput = fragment.requireBinding.telnotiaCardNumberInput
        with(fragment.viewModel.cardNumberInput) {
            // Unlike the collapsing action, mode and text change before the animation starts. They
            // are rewritten only if the mode is not already expanded, but the animation runs on
            // every call.
            if (inputMode != CardNumberInputMode.Expanded) {
                inputMode = CardNumberInputMode.Expanded
                applyText(CardNumberInputMode.Expanded, textField.textFieldValue)
            }
        }
        val widthUpdater = CardNumberWidthUpdater(cardNumberInput)
        // Grow the input up to the full width of its parent
        val animator = ValueAnimator.ofInt(
            cardNumberInput.measuredWidth,
            (cardNumberInput.parent as View).measuredWidth
        )
        animator.duration = fragment.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        animator.interpolator = DecelerateInterpolator()
        // Each width step is written to the layout params through the updater rather than set on
        // the view directly.
        animator.addUpdateListener(CallbackUpdateListener(widthUpdater, 1))
        animator.start()
        // The final MATCH_PARENT replaces the last fixed pixel width, so the input keeps filling
        // its parent if the parent later resizes.
        animator.addListener(CardInputCollapseListener(null, widthUpdater))
    }
}
