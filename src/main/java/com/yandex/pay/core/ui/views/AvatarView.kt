/*
 * Builds a horizontal avatar row from an inflated layout holding an image, a name label and a
 * ShimmerFrameLayout, and implements ImageItem by applying its image, name and disabled properties
 * to those views. The constructor inflates the layout, looks up the three views, packs them with
 * the root into a t3_2 holder and ends with refresh(). Assigning a property does not touch the
 * views; callers set image, name or disabled and then call refresh(), which reapplies all of them
 * each time.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.e0_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.play.core.assetpacks.y0_2
import com.obroto.bestvpn.bestvpn.R
import ui.item.ImageItem

class AvatarView
internal constructor(
    context: Context,
    attrs: AttributeSet?,
): LinearLayout(context, attrs, 0, 0), ImageItem {

    // Whether this is null alone decides which views get Q and which get e0 in refresh(); the
    // drawable is only pushed to the image view when it is non-null.
    override var image: Drawable? = null
    override var disabled: Boolean = false

    override var name: String = ""

    private val binding: t3_2

    init {
        LayoutInflater.from(context).inflate(R.layout.telnotia_avatar_view, this)
        // Looks up the inflated views, failing if the layout lacks one of them
        val avatarImage = e0_2.E(this, R.id.telnotia_avatar_image) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.telnotia_avatar_image)
            )
        val avatarName = e0_2.E(this, R.id.telnotia_avatar_name) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.telnotia_avatar_name)
            )
        val shimmer = e0_2.E(this, R.id.telnotia_shimmer) as ShimmerFrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.telnotia_shimmer)
            )
        binding = t3_2(this, avatarImage, avatarName, shimmer)

        orientation = HORIZONTAL
        gravity = Gravity.END or Gravity.CENTER_VERTICAL

        (binding.c as ImageView).setClipToOutline(true)
        // Runs once with the defaults, so a new view starts in the null-image branch with an empty
        // name.
        refresh()
    }

    override fun refresh() {
        (binding.d as TextView).text = name
        // Example: with image null, the text and image views get Q and the shimmer gets e0;
        // assigning a drawable and calling refresh() again reverses that and sets the drawable.
        if (image == null) {
            y0_2.Q(binding.d as TextView)
            y0_2.Q(binding.c as ImageView)
            y0_2.e0(binding.e as ShimmerFrameLayout)
        } else {
            y0_2.Q(binding.e as ShimmerFrameLayout)
            y0_2.e0(binding.d as TextView)
            y0_2.e0(binding.c as ImageView)
            (binding.c as ImageView).setImageDrawable(image)
        }

        (binding.b as View).isClickable = !disabled
        (binding.b as View).isFocusable = !disabled
        (binding.b as View).isEnabled = !disabled
    }
}
