/*
 * Draws a card-binding action button as a ConstraintLayout holding a title TextView and a
 * ProgressBar, and implements ActionButton by turning its state, title and disabled properties
 * into background, text, colour, trailing icon and progress bar handling. The constructor inflates
 * the layout, packs the two views into a CardPaymentBase holder, sets a default background, a
 * ripple foreground and the progress tint, attaches a click listener and calls refresh() once.
 * Property changes take effect only on the next refresh(), which picks one of four branches by
 * state. Only the NORMAL branch reads disabled, and NORMAL and ERROR are the only branches that
 * show title.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.e0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import ads.CardPaymentBase
import com.google.android.play.core.assetpacks.y0_2
import com.obroto.bestvpn.bestvpn.R
import ui.item.ActionButton
import ui.item.ActionButton.ActionState

internal class BindCardButton constructor(
    context: Context,
    attrs: AttributeSet?,
): ConstraintLayout(context, attrs, defaultFlags, defaultFlags), ActionButton {

    val binding: CardPaymentBase
    /**
     * Defaults to NORMAL, so the first refresh() takes the NORMAL branch with disabled false.
     */
    override var state = ActionState.NORMAL
    override var title: String = ""
    override var disabled: Boolean = false
    /**
     * Read at click time by the listener set in init, so assigning a new lambda works without
     * another refresh().
     */
    override var onClick: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.telnotia_bind_card_button, this)
        // Looks up the inflated views, failing if the layout lacks one of them
        val titleView = e0_2.E(this, R.id.telnotia_bind_card_button_title) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.telnotia_bind_card_button_title)
            )
        val progressBar = e0_2.E(this, R.id.telnotia_progress_bar) as ProgressBar?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.telnotia_progress_bar)
            )
        // The holder is the only route to the title and progress views; refresh() casts its fields
        // back to TextView and ProgressBar.
        binding = CardPaymentBase(this, titleView, progressBar)

        isFocusable = true
        isClickable = true
        // Replaced right away by refresh(), since every state branch assigns its own background.
        background = resources.getDrawable(
            R.drawable.telnotia_bind_card_button_background,
            context.theme
        )
        // Set only here, so the ripple stays the same in every state.
        foreground = resources.getDrawable(
            R.drawable.telnotia_bind_card_button_ripple,
            context.theme
        )
        (binding.progressBar as ProgressBar).indeterminateDrawable.setColorFilter(
            resources.getColor(R.color.telnotia_card_binding_progress_indication, context.theme),
            PorterDuff.Mode.SRC_IN
        )
        // setOnClickListener also makes the view clickable, which is why refresh() must come after
        // it: the per-state isClickable values then win.
        setOnClickListener { onClick() }
        refresh()
    }

    override fun refresh() {
        // Each branch sets the focus and click flags, background, title text and colour and end
        // drawable, and runs e0 on the title; only IN_PROGRESS runs e0 on the progress bar, the
        // others run Q on it.
        when (state) {
            ActionState.NORMAL -> {
                // Example: disabled true gives a non-focusable, non-clickable, disabled button
                // with the disabled background and title colour; disabled false turns all three
                // flags back on.
                isFocusable = !disabled
                isClickable = !disabled
                isEnabled = !disabled

                background = resources.getDrawable(
                    when (disabled) {
                        true -> R.drawable.telnotia_bind_card_button_disabled_background
                        else -> R.drawable.telnotia_bind_card_button_background
                    },
                    context.theme
                )
                (binding.titleView as TextView).apply {
                    setTextColor(
                        ResourcesCompat.getColor(
                            this@BindCardButton.resources,
                            when (disabled) {
                                true -> R.color.telnotia_card_binding_disabled
                                else -> R.color.telnotia_card_binding_button_title
                            },
                            this@BindCardButton.context.theme
                        )
                    )
                    // Clears any checkmark or error mark that an earlier DONE or ERROR refresh
                    // left on the title.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    text = title
                    y0_2.e0(this)
                }
                y0_2.Q(binding.progressBar as ProgressBar)
            }
            // isEnabled is not set here or in DONE, so it keeps the value from the last NORMAL or
            // ERROR refresh; the title shows a fixed string resource instead of title.
            ActionState.IN_PROGRESS -> {
                isFocusable = false
                isClickable = false

                background = resources.getDrawable(
                    R.drawable.telnotia_bind_card_button_progress_background,
                    context.theme
                )
                (binding.titleView as TextView).apply {
                    setText(R.string.card_binding_progress)
                    setTextColor(
                        ResourcesCompat.getColor(
                            this@BindCardButton.resources,
                            R.color.telnotia_card_binding_progress_indication,
                            this@BindCardButton.context.theme
                        )
                    )
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    y0_2.e0(this)
                }
                y0_2.e0(binding.progressBar as ProgressBar)
            }
            ActionState.DONE -> {
                isFocusable = false
                isClickable = false

                background = resources.getDrawable(
                    R.drawable.telnotia_bind_card_button_done_background,
                    context.theme
                )
                (binding.titleView as TextView).apply {
                    setText(R.string.card_binding_success)
                    setTextColor(
                        ResourcesCompat.getColor(
                            this@BindCardButton.resources,
                            R.color.telnotia_card_binding_done,
                            this@BindCardButton.context.theme
                        )
                    )
                    // The icon goes in the end slot of the relative compound drawables, so it
                    // follows the text and moves to the other side in right-to-left layouts.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.drawable.telnotia_ic_done_checkmark, 0
                    )
                    y0_2.e0(this)
                }
                y0_2.Q(binding.progressBar as ProgressBar)
            }
            ActionState.ERROR -> {
                isFocusable = false
                isClickable = false
                // ERROR forces isEnabled true even if disabled is set, while still blocking clicks
                // and focus, and shows the caller's title beside the error mark.
                isEnabled = true

                background = resources.getDrawable(
                    R.drawable.telnotia_bind_card_button_error_background,
                    context.theme
                )
                (binding.titleView as TextView).apply {
                    setTextColor(
                        ResourcesCompat.getColor(
                            this@BindCardButton.resources,
                            R.color.telnotia_card_binding_error_title,
                            this@BindCardButton.context.theme
                        )
                    )
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.drawable.telnotia_ic_error_mark, 0
                    )
                    text = title
                    y0_2.e0(this)
                }
                y0_2.Q(binding.progressBar as ProgressBar)
            }
        }
    }

    private companion object {
        /**
         * Passed as both defStyleAttr and defStyleRes, so no default style attribute or style
         * resource is applied.
         */
        const val defaultFlags = 0
    }
}
