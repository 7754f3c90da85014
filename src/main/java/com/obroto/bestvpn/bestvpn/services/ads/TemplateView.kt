/*
 * Binds one ad object to the inflated template. The ad goes to the ad view first, then its
 * headline, body and call-to-action text fill three text views through show. Show hides any view
 * whose text is null or empty.
 */
package com.obroto.bestvpn.bestvpn.services.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.obroto.bestvpn.bestvpn.databinding.NativeAdTemplateViewBinding

/**
 * Shows an AdMob native ad in the native_ad_template_view layout. Each text asset the ad lacks is hidden.
 */
class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = NativeAdTemplateViewBinding.inflate(LayoutInflater.from(context), this)

    fun setNativeAd(nativeAd: g6.b_2?) {
        binding.nativeAdView.setNativeAd(nativeAd)
        show(binding.primary, nativeAd?.headline)
        show(binding.body, nativeAd?.body)
        show(binding.cta, nativeAd?.callToAction)
    }

    private fun show(view: TextView, text: String?) {
        view.text = text
        // A null ad passes null for every field, so all three text views are hidden.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
