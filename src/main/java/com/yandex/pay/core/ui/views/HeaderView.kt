/*
 * Builds a header bar by inflating a layout, finding its avatar, back-button text and logo image
 * by ID, and keeping them in a HeaderBinding. Construction needs SdkHolder.instance to be set,
 * because the config's payment methods mode picks which logo drawable is loaded. The isRoot flag
 * decides which views refresh passes to the y0_2 helpers. setRoot only stores the flag, so callers
 * must call refresh afterwards for the views to follow it.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.e0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.preferences.protobuf.a1_2
import com.google.android.play.core.assetpacks.y0_2
import com.obroto.bestvpn.bestvpn.R
import errors.IllegalAnchorException
import headerbinding.HeaderBinding
import pay.checkout.SdkHolder
import ui.item.ImageItem
import ui.item.ToolbarItem

class HeaderView(
    context: Context,
    attrs: AttributeSet?,
) :
    ConstraintLayout(context, attrs, 0, 0), ToolbarItem {

    private val binding: HeaderBinding

    /**
     * Starts as true, so the refresh at the end of init takes the root branch.
     */
    private var isRoot: Boolean = true
    /**
     * Read on each click, so a callback set or cleared after construction applies without
     * rebinding the listener.
     */
    private var backButtonClickCallback: (() -> Unit)? = null
    private val avatarView: AvatarView

    init {
        LayoutInflater.from(context).inflate(R.layout.telnotia_view_header, this)
        // Each required child is checked here; a missing ID stops construction with a
        // NullPointerException that names the resource.
        val avatar = e0_2.E(this, R.id.telnotia_avatar) as AvatarView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.telnotia_avatar)
            )
        val backButton = e0_2.E(this, R.id.telnotia_back_button) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.telnotia_back_button)
            )
        val logo = e0_2.E(this, R.id.telnotia_main_logo_title) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.telnotia_main_logo_title)
            )
        binding = HeaderBinding(this, avatar, backButton, logo)
        avatarView = avatar

        // A null holder throws before any logo or listener is set.
        val sdk = SdkHolder.instance
            ?: throw IllegalStateException("Yandex Pay must be initialized before use.")
        // 0 follows the device locale, 1 and 2 force the Russian and the English logo
        val logoImageResId = when (sdk.components.config.paymentMethodsMode.ordinal) {
            // In mode 0, for example, a1_2.L(context) reporting language "ru" selects the Russian
            // logo, and "en" or any other language selects the English one.
            0 -> if (a1_2.L(context).language == "ru") {
                R.drawable.telnotia_ic_logo_ru
            } else {
                R.drawable.telnotia_ic_logo_en
            }
            1 -> R.drawable.telnotia_ic_logo_ru
            2 -> R.drawable.telnotia_ic_logo_en
            else -> throw IllegalAnchorException()
        }

        logo.setImageDrawable(a1_2.K(context, logoImageResId))
        backButton.setOnClickListener {
            backButtonClickCallback?.invoke()
        }
        // Applies the starting isRoot state once the logo and listener are in place.
        refresh()
    }

    /**
     * When root, the back button goes to y0_2.Q and the logo and avatar go to y0_2.e0; otherwise
     * the logo and avatar go to Q and the back button to e0. The views are not touched again until
     * the next call.
     */
    override fun refresh() {
        y0_2.e0(
            if (isRoot) {
                y0_2.Q(binding.backButton as TextView)
                y0_2.e0(binding.logo as ImageView)
                binding.avatar as AvatarView
            } else {
                y0_2.Q(binding.logo as ImageView)
                y0_2.Q(binding.avatar as AvatarView)
                binding.backButton as TextView
            }
        )
    }

    override fun getAvatar(): ImageItem {
        return avatarView
    }

    override fun getOnBackButtonClick(): (() -> Unit)? {
        return backButtonClickCallback
    }

    override fun setOnBackButtonClick(value: (() -> Unit)?) {
        backButtonClickCallback = value
    }

    override fun getRoot(): Boolean {
        return isRoot
    }

    override fun setRoot(value: Boolean) {
        isRoot = value
    }

    /**
     * Replaces any listener previously set on the avatar view.
     */
    fun setOnAvatarClickListener(onAvatarClick: () -> Unit) {
        (binding.avatar as AvatarView).setOnClickListener { onAvatarClick() }
    }
}
