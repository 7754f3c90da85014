/*
 * Builds a payment checkout control that inflates its layout, collects its child views into a
 * CheckoutButtonBinding, and redraws them from the plain fields disabled, value, onClick and
 * state. These fields have no custom setters, so a caller must change them and then call
 * refresh(). refresh() picks a visual arrangement by the ordinal of state and then writes value
 * into the price text. All clicks go through one listener, registered in the constructor, that
 * reads disabled and onClick at the moment of the click.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.app.e0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.assetpacks.y0_2
import com.obroto.bestvpn.bestvpn.R
import databinding.CheckoutButtonBinding
import ui.item.CheckoutButton2
import ui.item.CheckoutButton2.CheckoutState

internal class CheckoutButton : ConstraintLayout, CheckoutButton2 {

    // region INTERNAL

    private val binding: CheckoutButtonBinding

    // endregion

    // region STATES

    /**
     * Disabled state
     */
    override var disabled: Boolean = false

    /**
     * Text of the amount
     */
    override var value: String = ""

    /**
     * On click listener
     */
    override var onClick: () -> Unit = {}

    /**
     * Current payment state
     */
    override var state: CheckoutState = CheckoutState.NORMAL

    // endregion

    // region VIEWS

    inline fun <reified T: View> requireViewOrThrow(@IdRes id: Int): T {
        // A null result throws with the resource name of the id. A non-null view of another type
        // fails the cast to T instead.
        return e0_2.E(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }

    //endregion

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 0) {
        // The layout is inflated with this view as its root, so the child ids looked up below are
        // found under this view; those lookups must come after this call.
        LayoutInflater.from(context).inflate(R.layout.telnotia_checkout_button, this)

        val buttonContainer = requireViewOrThrow<Group>(R.id.telnotia_button_container)
        val buttonPrice = requireViewOrThrow<TextView>(R.id.telnotia_checkout_button_price)
        val buttonTitle = requireViewOrThrow<TextView>(R.id.telnotia_checkout_button_title)
        val progressIndicationContainer = requireViewOrThrow<Group>(R.id.telnotia_checkout_progress_indication_group)
        val progressBar = requireViewOrThrow<ProgressBar>(R.id.telnotia_progress_bar)
        val progressIndicationTitle = requireViewOrThrow<TextView>(R.id.telnotia_progress_indication_title)
        val shimmer = requireViewOrThrow<ShimmerFrameLayout>(R.id.telnotia_shimmer)

        binding = CheckoutButtonBinding(
            this,
            buttonContainer,
            buttonPrice,
            progressIndicationContainer,
            progressBar,
            progressIndicationTitle,
            shimmer
        )

        // These assignments run after the property initializers, so a new button starts disabled
        // even though disabled is declared as false. The refresh() call at the end of the
        // constructor draws this starting state.
        disabled = true
        value = ""
        onClick = {}
        state = CheckoutState.NORMAL

        val progressDrawable = progressBar.indeterminateDrawable
        // SRC_IN with a single color tints the spinner's indeterminate drawable while keeping the
        // drawable's own alpha as its shape.
        progressDrawable.setColorFilter(
            ResourcesCompat.getColor(resources, R.color.telnotia_checkout_progress_indication, context.theme),
            PorterDuff.Mode.SRC_IN
        )

        val background = ResourcesCompat.getDrawable(resources, R.drawable.telnotia_checkout_button_background, context.theme)

        setBackground(background)
        setForeground(
            ResourcesCompat.getDrawable(resources, R.drawable.telnotia_checkout_button_ripple, context.theme)
        )
        isClickable = true
        isFocusable = true

        // The shimmer gets the same Drawable instance as the button background, not a separate
        // copy.
        shimmer.background = background
        // The lambda reads disabled and onClick on each click, so later assignments to either take
        // effect without registering a new listener.
        setOnClickListener { if (!disabled) onClick() }

        refresh()
    }

    /**
     * Refresh the view state
     */
    override fun refresh() {
        val uiElementState = state
        // Branches follow the declaration order of CheckoutState
        when (uiElementState.ordinal) {
            // Ordinals 0 and 2 share the shimmer look. Any ordinal not listed here changes no
            // views, and only the price text below is updated.
            0, 2 -> showShimmer()
            1 -> with (binding) {
                y0_2.Q(shimmer)
                y0_2.Q(container)
                y0_2.e0(progressGroup)
                isEnabled = false
                checkoutView.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.telnotia_checkout_button_progress_background, context.theme)
                val progressTextColor = ResourcesCompat.getColor(resources, R.color.telnotia_checkout_progress_indication, context.theme)
                checkoutTitle.setTextColor(progressTextColor)
                with (checkoutTitle) {
                    setText(R.string.payment_in_progress)
                    // This branch clears the title's compound icon, so an error mark left by the
                    // ordinal 4 branch does not remain.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0, 0)
                }
                Unit
            }
            3 -> with (binding) {
                y0_2.Q(shimmer)
                y0_2.Q(progressGroup)
                y0_2.e0(container)
                // This is the only branch that follows disabled; every other branch sets isEnabled
                // to false. For example, disabled = false gives isEnabled true and the regular
                // background, and disabled = true gives isEnabled false and the disabled
                // background.
                isEnabled = !disabled
                val background =
                    ResourcesCompat.getDrawable(
                        resources,
                        if (disabled)
                            R.drawable.telnotia_checkout_button_disabled_background
                        else
                            R.drawable.telnotia_checkout_button_background,
                        context.theme
                    )
                checkoutView.background = background
                Unit
            }
            4 -> with (binding) {
                y0_2.Q(shimmer)
                y0_2.Q(container)
                y0_2.Q(progressGroup)
                // Unlike the other branches, this one passes checkoutTitle itself to y0_2.e0,
                // while the container and progress group go to y0_2.Q.
                y0_2.e0(checkoutTitle)
                isEnabled = false
                checkoutView.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.telnotia_checkout_button_error_background, context.theme)
                val errorTextColor = ResourcesCompat.getColor(resources, R.color.telnotia_error, context.theme)
                checkoutTitle.setTextColor(errorTextColor)
                with (checkoutTitle) {
                    setText(R.string.payment_error)
                    // The four slots are start, top, end and bottom, so the error mark is drawn on
                    // the end side of the text.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.telnotia_ic_error_mark, 0)
                }
                Unit
            }
        }

        // Runs after whichever branch matched, so the amount text follows value in every state.
        binding.priceText.text = value
    }

    /**
     * Set up view to show the loading shimmer
     */
    fun showShimmer() = with (binding) {
        y0_2.Q(progressGroup)
        y0_2.Q(container)
        y0_2.e0(shimmer)
        isEnabled = false
        checkoutView.background =
            ResourcesCompat.getDrawable(resources, R.drawable.telnotia_checkout_button_progress_background, context.theme)
        // Clears any compound icon on the title, such as the error mark from the ordinal 4 branch.
        // The title's text color is left as the last branch set it.
        checkoutTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0, 0)
        Unit
    }

    companion object {
        /**
         * Has the same value as the first ordinal that refresh() sends to showShimmer().
         */
        const val UNSET_STATE = 0
    }
}
