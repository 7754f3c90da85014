// Stand-in for Yandex Mobile Ads (not served; see common/Common.kt): the banner view, an empty placeholder.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.widget.FrameLayout
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.checkAdUnit
import com.yandex.mobile.ads.common.impression
import com.yandex.mobile.ads.common.mainHandler

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER_320x50 = AdSize(320, 50)
    }
}

interface BannerAdEventListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: AdRequestError)
    fun onAdClicked()
    fun onLeftApplication()
    fun onReturnedToApplication()
    fun onImpression(impressionData: ImpressionData?)
}

class BannerAdView(context: Context) : FrameLayout(context) {
    private var adUnitId: String? = null
    private var listener: BannerAdEventListener? = null

    /** The placeholder takes the size its layout gives it. */
    fun setAdSize(adSize: AdSize) {}

    fun setAdUnitId(adUnitId: String?) {
        this.adUnitId = adUnitId
    }

    fun setBannerAdEventListener(listener: BannerAdEventListener?) {
        this.listener = listener
    }

    fun loadAd(request: AdRequest) {
        val error = checkAdUnit(adUnitId)
        mainHandler.post {
            if (error != null) {
                listener?.onAdFailedToLoad(error)
            } else {
                listener?.onAdLoaded()
                // The impression is reported as soon as the load ends, whether the view is on
                // screen or not; the SDK reports a banner impression only once the banner is
                // shown.
                listener?.onImpression(impression(adUnitId))
            }
        }
    }
}
