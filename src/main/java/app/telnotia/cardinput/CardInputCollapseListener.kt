/*
 * Animator listener that acts only when an animation ends and ignores start, repeat and cancel.
 */
package app.telnotia.cardinput

import android.animation.Animator
import android.view.ViewGroup

class CardInputCollapseListener(
    @JvmField val onFinished: (() -> Unit)?,
    @JvmField val onValueChanged: (value: Int) -> Unit
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animator: Animator) = Unit

    /**
     * Android also calls onAnimationEnd after a cancel, so the MATCH_PARENT value and then
     * onFinished are applied in both cases.
     */
    override fun onAnimationEnd(animator: Animator) {
        onValueChanged(ViewGroup.LayoutParams.MATCH_PARENT)
        onFinished?.invoke()
    }

    override fun onAnimationRepeat(animator: Animator) = Unit

    override fun onAnimationStart(animator: Animator) = Unit
}
