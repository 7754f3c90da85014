/*
 * Renders a tappable card row made of an image, a title, an optional subtitle and one of two
 * accessory images, with a ShimmerFrameLayout used while loading. The constructor inflates the
 * layout, looks up six views into a kn0 holder, gives the row and the shimmer the card border
 * drawable, adds a ripple foreground and calls refresh(). Apart from onClick, whose setter
 * installs the listener at once, property changes need a following refresh(). refresh() either
 * takes the loading path and returns early, or sets the accessory, texts and image.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.e0_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.ads.kn0
import com.google.android.play.core.assetpacks.y0_2
import com.obroto.bestvpn.bestvpn.R
import ui.item.AccessoryItem
import ui.item.AccessoryItem.AccessoryType

internal class CardItemView constructor(
    context: Context,
    attrs: AttributeSet?,
): ConstraintLayout(context, attrs, defaultFlags, defaultFlags), AccessoryItem {

    private companion object {
        const val defaultFlags = 0
    }

    /**
     * A drawable resource id; refresh() resolves it with the current theme, and null clears the
     * image view.
     */
    override var image: Int? = null
    override var loading: Boolean = false
    override var accessoryType: AccessoryType = AccessoryType.None
    override var title: String = ""
    override var subtitle: String = ""
    /**
     * Each assignment replaces the previous click listener; the initial empty lambda never goes
     * through the setter, so no listener exists until onClick is first assigned.
     */
    override var onClick: () -> Unit = {}
        set(value) {
            field = value
            setOnClickListener { value() }
        }

    private val binding: kn0

    init {
        LayoutInflater.from(context).inflate(R.layout.telnotia_card_item, this)
        // Looks up the inflated views, failing if the layout lacks one of them
        val accessoryImageCenter = e0_2.E(this, R.id.telnotia_card_item_accessory_image_center) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    resources.getResourceName(R.id.telnotia_card_item_accessory_image_center)
            )
        val accessoryImageTop = e0_2.E(this, R.id.telnotia_card_item_accessory_image_top) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    resources.getResourceName(R.id.telnotia_card_item_accessory_image_top)
            )
        val itemImage = e0_2.E(this, R.id.telnotia_card_item_image) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.telnotia_card_item_image)
            )
        val subtitleView = e0_2.E(this, R.id.telnotia_card_subtitle) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.telnotia_card_subtitle)
            )
        val titleView = e0_2.E(this, R.id.telnotia_card_title) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.telnotia_card_title)
            )
        val shimmer = e0_2.E(this, R.id.telnotia_shimmer) as ShimmerFrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.telnotia_shimmer)
            )
        // Every later access to the six views goes through this holder with a cast.
        binding = kn0(this, accessoryImageCenter, accessoryImageTop, itemImage, subtitleView, titleView, shimmer)

        val cardBorderDrawable = resources.getDrawable(R.drawable.telnotia_card_border, context.theme)
        foreground = resources.getDrawable(R.drawable.telnotia_card_ripple, context.theme)
        isClickable = true
        isFocusable = true
        // The same drawable object becomes the background of both the row and the shimmer, so the
        // shimmer shows the same border.
        background = cardBorderDrawable
        (binding.h as ShimmerFrameLayout).background = cardBorderDrawable
        refresh()
    }

    override fun refresh() {
        // Runs Q on all five content views and e0 on the shimmer, then returns before any text,
        // image or accessory is applied, so those views keep whatever the last non-loading refresh
        // set.
        if (loading) {
            y0_2.Q(binding.g as TextView)
            y0_2.Q(binding.f as TextView)
            y0_2.Q(binding.e as ImageView)
            y0_2.Q(binding.c as ImageView)
            y0_2.Q(binding.d as ImageView)

            y0_2.e0(binding.h as ShimmerFrameLayout)
            return
        }

        y0_2.Q(binding.h as ShimmerFrameLayout)

        y0_2.e0(binding.g as TextView)
        y0_2.e0(binding.e as ImageView)

        // Each branch runs Q or e0 on both accessory image views, so neither keeps its setting
        // from an earlier type.
        when (accessoryType) {
            AccessoryType.None -> {
                y0_2.Q(binding.d as ImageView)
                y0_2.Q(binding.c as ImageView)
            }
            AccessoryType.Arrow -> {
                y0_2.Q(binding.d as ImageView)
                y0_2.e0(binding.c as ImageView)
                (binding.c as ImageView).applyDrawable(R.drawable.telnotia_ic_arrow)
            }
            AccessoryType.Checkmark -> {
                y0_2.Q(binding.c as ImageView)
                y0_2.e0(binding.d as ImageView)
                (binding.d as ImageView).applyDrawable(R.drawable.telnotia_ic_checkmark)
            }
        }

        (binding.g as TextView).text = title
        // subtitle is a non-null String, so this is only an empty check; example: "" runs Q on the
        // subtitle view and lets the title use two lines, while "abc" runs e0 on it, sets its text
        // and limits the title to one line.
        when (subtitle.isNullOrEmpty()) {
            true -> {
                y0_2.Q(binding.f as TextView)
                (binding.g as TextView).maxLines = 2
            }
            else -> {
                y0_2.e0(binding.f as TextView)
                (binding.f as TextView).text = subtitle
                (binding.g as TextView).maxLines = 1
            }
        }
        (binding.e as ImageView).setImageDrawable(image?.let {
            // Resolved again on every refresh with the view's current theme.
            resources.getDrawable(it, context.theme)
        })
    }

    /**
     * Resolves the resource with the card view's resources and theme and sets it on the receiver;
     * used by the Arrow and Checkmark branches.
     */
    private fun ImageView.applyDrawable(
        @DrawableRes drawable: Int
    ) {
        setImageDrawable(this@CardItemView.resources.getDrawable(drawable, this@CardItemView.context.theme))
    }
}
