/*
 * Animator listener that, when an animation ends, runs an optional callback and then puts the
 * fragment's card number input into collapsed mode.
 */
package app.telnotia.cardinput

import android.animation.Animator
import pay.ui.cards.CardNumberInputMode

class CardInputExpandEndListener(
    @JvmField val fragment: CardBindingFragment,
    @JvmField val onEnd: (() -> Unit)?,
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) = Unit

    override fun onAnimationEnd(animator: Animator) {
        onEnd?.invoke()
        with(fragment.viewModel.cardNumberInput) {
            // Mode and text are rewritten only when the mode actually changes, so a repeated end
            // call leaves the text alone. The text is reapplied from the field's current value.
            if (inputMode != CardNumberInputMode.Collapsed) {
                inputMode = CardNumberInputMode.Collapsed
                applyText(CardNumberInputMode.Collapsed, textField.textFieldValue)
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationStart(animator: Animator) = Unit
}
