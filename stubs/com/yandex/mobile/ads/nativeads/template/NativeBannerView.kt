// Stand-in for Yandex Mobile Ads (not served; see common/Common.kt): the template view of a native ad, an
// empty placeholder.
package com.yandex.mobile.ads.nativeads.template

import android.content.Context
import android.widget.FrameLayout
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.template.appearance.NativeTemplateAppearance

class NativeBannerView(context: Context) : FrameLayout(context) {
    fun applyAppearance(appearance: NativeTemplateAppearance) {}

    fun setAd(ad: NativeAd) {}
}
