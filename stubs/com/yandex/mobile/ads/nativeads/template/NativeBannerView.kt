// Stand-in for Yandex Mobile Ads (not served; see common/Common.kt): the template view of a native ad, an
// empty placeholder that holds the ad bound to it.
package com.yandex.mobile.ads.nativeads.template

import android.content.Context
import android.widget.FrameLayout
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.template.appearance.NativeTemplateAppearance

class NativeBannerView(context: Context) : FrameLayout(context) {
    private var ad: NativeAd? = null
    private var appearance: NativeTemplateAppearance? = null

    fun applyAppearance(appearance: NativeTemplateAppearance) {
        this.appearance = appearance
    }

    fun setAd(ad: NativeAd) {
        this.ad = ad
    }
}
