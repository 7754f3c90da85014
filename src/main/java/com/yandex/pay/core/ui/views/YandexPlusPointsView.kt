/*
 * Shows a rounded card holding one TextView that states a refund in plus points, with a plus icon
 * drawn inside the text and a colour gradient painted over it. Kotlin runs the first init, then
 * the property initializers, then the second init, so binding and icon both exist before the card
 * styling and text watcher are set up. setPlusPoints is the entry point: it stores the amount and
 * size, and it stops early through y0_2.Q when there is nothing to show. Otherwise it builds the
 * spanned text and sizes the gradient to the measured text.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.e0_2
import cards.CardLayout
import com.google.android.play.core.assetpacks.y0_2
import com.obroto.bestvpn.bestvpn.R
import compat.ResourceHelper
import pointsbinding.TelnotiaViewPlusPointsBinding
import ui.paybutton.ButtonSize
import watcher.PlusTextWatcher

class YandexPlusPointsView(
    context: Context,
    attrs: AttributeSet?
) : CardLayout(context, attrs, 0) {

    private val binding: TelnotiaViewPlusPointsBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.telnotia_view_plus_points, this)
        val plusText = e0_2.E(this, R.id.plus_text) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.plus_text)
            )
        binding = TelnotiaViewPlusPointsBinding(9, this, plusText)
    }

    private var plusPoints: Int = 0
    private var size: ButtonSize = ButtonSize.LARGE
    /**
     * Bounds must be set for ImageSpan to draw the drawable, so they are set to its intrinsic
     * size. The loader may return null, and then setPlusPoints never fills in the text.
     */
    private val icon = ResourceHelper.Loader.getDrawable(resources, R.drawable.ic_plus, context.theme)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    init {
        clipToPadding = true

        val resources = this@YandexPlusPointsView.resources
        setRadius(resources.getDimension(R.dimen.telnotia_plus_points_view_radius))
        elevation = resources.getDimension(R.dimen.telnotia_plus_points_view_elevation)
        val horizontalPadding = resources.getDimension(R.dimen.telnotia_plus_points_view_horizontal_padding).toInt()
        val verticalPadding = resources.getDimension(R.dimen.telnotia_plus_points_view_vertical_padding).toInt()
        // contentPadding is changed in place, so updatePadding on CardLayout.impl is called right
        // after it with the card delegate.
        contentPadding.set(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding,
        )
        CardLayout.impl.updatePadding(cardDelegate)
        setCardBackgroundColor(context.getColor(R.color.telnotia_white))
        (binding.plusText as TextView).addTextChangedListener(PlusTextWatcher(this))
    }

    fun setPlusPoints(plusPoints: Int, size: ButtonSize) {
        this.plusPoints = plusPoints
        this.size = size

        val icon = this.icon

        // A zero or negative amount, or a missing icon, ends the call here and leaves the text
        // unchanged, although the new amount and size are already stored.
        if (this.plusPoints <= 0 || icon == null) {
            y0_2.Q(this)
            return
        }

        // LARGE picks the full wording and every other size picks the short one; the amount is
        // passed as the format argument.
        val text = resources.getString(
            when (size) {
                ButtonSize.LARGE -> R.string.yplus_points_refund_full
                else -> R.string.yplus_points_refund_short
            },
            plusPoints
        )
        val imageSpan = ImageSpan(icon, DynamicDrawableSpan.ALIGN_BASELINE)
        // the placeholder "{icon}" is six characters long
        val startIndex = text.indexOf("{icon}")
        val endIndex = startIndex + 6
        val spannableString = SpannableString(text).apply {
            setSpan(imageSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        val plusText = binding.plusText as TextView
        plusText.setText(spannableString)

        // The width comes from measuring the plain string, so the placeholder counts as six text
        // characters, and the height is the text size. With null positions the colours are spaced
        // evenly: six colours over 300 px fall every 60 px. CLAMP repeats the edge colours beyond
        // that width.
        val shader = when (size) {
            ButtonSize.LARGE -> LinearGradient(
                0f,
                0f,
                getTextBounds(spannableString).width().toFloat(),
                plusText.textSize,
                fullGradientColors,
                null,
                Shader.TileMode.CLAMP,
            )
            else -> LinearGradient(
                0f,
                0f,
                getTextBounds(spannableString).width().toFloat(),
                plusText.textSize,
                shortGradientColors,
                null,
                Shader.TileMode.CLAMP,
            )
        }

        plusText.apply {
            paint.shader = shader
            requestLayout()
        }
    }

    private fun getTextBounds(spannableString: SpannableString): Rect {
        return Rect().apply {
            (binding.plusText as TextView).paint.getTextBounds(spannableString.toString(), 0, spannableString.length, this)
        }
    }

    companion object {
        private val fullGradientColors = intArrayOf(
            Color.parseColor("#F2991D"),
            Color.parseColor("#F06151"),
            Color.parseColor("#BE40C0"),
            Color.parseColor("#505ADD"),
            Color.parseColor("#397DDB"),
            Color.parseColor("#30ABD1"),
        )
        /**
         * Holds the last four colours of the full list.
         */
        private val shortGradientColors = intArrayOf(
            Color.parseColor("#BE40C0"),
            Color.parseColor("#505ADD"),
            Color.parseColor("#397DDB"),
            Color.parseColor("#30ABD1"),
        )
    }
}
