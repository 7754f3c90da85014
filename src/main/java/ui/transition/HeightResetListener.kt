/*
 * Sets a view's height back to WRAP_CONTENT when an animation ends, replacing any fixed pixel
 * height that an animator wrote; the other callbacks do nothing.
 */
package ui.transition

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

class HeightResetListener(val view: View) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) = Unit

    /**
     * Android also calls this after a cancel, so a cancelled animation resets the height too.
     */
    override fun onAnimationEnd(animation: Animator) {
        val params = view.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        view.layoutParams = params
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}
