/*
 * Animates a container's height across a scene change while playing inflated animations on the
 * outgoing and incoming views. Capturing start values pins the parent at its current height.
 * Capturing end values measures the parent against the display size minus the status bar.
 * createAnimator merges a ValueAnimator that drives the parent's layout height with the children
 * of both inflated sets into one 400 ms AnimatorSet. When that set ends, HeightResetListener
 * returns the parent to wrap-content and endAction runs.
 */
package ui.transition

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

class HeightTransition(val startAnimatorRes: Int, val endAnimatorRes: Int) : Transition() {

    companion object {
        /**
         * Keys in TransitionValues.values; PROPERTIES tells Transition which keys to compare.
         */
        private const val HEIGHT_PROP = "heightTransition:height"
        private const val VIEW_TYPE_PROP = "heightTransition:viewType"
        val PROPERTIES = arrayOf(HEIGHT_PROP, VIEW_TYPE_PROP)

        /**
         * Returns the default display's width and height in pixels, taken from the view's
         * WindowManager.
         */
        fun getDisplaySize(view: View): Point {
            val size = Point()
            val windowManager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getSize(size)
            return size
        }
    }

    /**
     * Runs when the combined set ends, including after a cancel; it does nothing by default.
     */
    var endAction: () -> Unit = {}

    override fun getTransitionProperties(): Array<String>? = PROPERTIES

    override fun captureStartValues(transitionValues: TransitionValues) {
        // Records the view's own current height.
        transitionValues.values[HEIGHT_PROP] = transitionValues.view.height
        transitionValues.values[VIEW_TYPE_PROP] = "start"
        // The view must have a parent View, or this cast throws; the parent is fixed at its pixel
        // height so it holds its size until the animator drives it.
        val parentView = transitionValues.view.parent as View
        val params = parentView.layoutParams.apply {
            height = parentView.height
        }
        parentView.layoutParams = params
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        val values = transitionValues.values
        val parentView = transitionValues.view.parent as View
        // Width is exactly the display width and height is at most the display height minus the
        // status bar; a 1920 px display with a 63 px status bar caps the parent at 1857 px.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(getDisplaySize(parentView).x, View.MeasureSpec.EXACTLY)
        val layoutHeight = getDisplaySize(parentView).y.let { displayHeight ->
            val resources = parentView.context.resources
            // Looks the dimension up by name in framework resources; an id of 0 means it was not
            // found, so no inset is subtracted.
            val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = if (resId > 0) resources.getDimensionPixelSize(resId) else 0
            displayHeight - statusBarHeight
        }
        val heightSpec = View.MeasureSpec.makeMeasureSpec(layoutHeight, View.MeasureSpec.AT_MOST)
        // Invoking measure() here is necessary for
        // measuredHeight to be correct in later steps
        parentView.measure(widthSpec, heightSpec)
        values[HEIGHT_PROP] = parentView.measuredHeight
        values[VIEW_TYPE_PROP] = "end"
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        // Without both captures there is nothing to animate.
        if (startValues == null || endValues == null) return null
        val scrollingContentStartHeight = startValues.values[HEIGHT_PROP] as Int
        val scrollingContentEndHeight = endValues.values[HEIGHT_PROP] as Int
        val endView = endValues.view
        // For 300 to 800 px, each frame writes the animated value, such as 550, as the parent's
        // layout height.
        val scrollingContentAnimator = ValueAnimator.ofInt(scrollingContentStartHeight, scrollingContentEndHeight)
        val parentView = endView.parent as View
        val scrollingContentHeightAnimator = scrollingContentAnimator.apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                val params = parentView.layoutParams.apply {
                    height = value
                }
                parentView.layoutParams = params
            }
            // After the height animation, the parent returns to WRAP_CONTENT and follows its
            // content again.
            addListener(HeightResetListener(parentView))
        }.let { listOf(it) as Collection<Animator> }

        // Animators targeting the start view, followed by the height animator
        val contentAnimators = run {

            val startView = startValues.view
            // The resource must inflate to an AnimatorSet, or the cast throws; its children are
            // retargeted at the start view.
            val defaultAnimator = AnimatorInflater.loadAnimator(startView.context, endAnimatorRes) as AnimatorSet
            defaultAnimator.childAnimations.onEach { it.setTarget(startView) }

            defaultAnimator.childAnimations + scrollingContentHeightAnimator
        }

        val childAnimatorSet = run {
            // Children from startAnimatorRes target the end view.
            val defaultAnimator = AnimatorInflater.loadAnimator(endView.context, startAnimatorRes) as AnimatorSet
            defaultAnimator.childAnimations.onEach { it.setTarget(endView) }
            defaultAnimator.childAnimations + contentAnimators
        }

        // The children are taken out of their inflated sets, so playTogether replaces any
        // sequential order those resources defined.
        val animatorSet = AnimatorSet()
        // A duration on the set overrides every child's duration, so all of them take 400 ms.
        animatorSet.duration = 400
        animatorSet.playTogether(childAnimatorSet)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) = endAction()
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) = Unit
        })
        return animatorSet
    }

}
