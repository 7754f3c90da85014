// Stand-in for Yandex Mobile Ads (not served; see common/Common.kt): native ads and their loader.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.checkAdUnit
import com.yandex.mobile.ads.common.mainHandler

/** A loaded native ad; the stand-in has no assets to show. */
interface NativeAd {
    val adUnitId: String
}

interface NativeAdLoadListener {
    fun onAdLoaded(nativeAd: NativeAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

class NativeAdRequestConfiguration private constructor(val adUnitId: String, val parameters: Map<String, String>) {
    class Builder(private val adUnitId: String) {
        private var parameters: Map<String, String> = emptyMap()

        fun setParameters(parameters: Map<String, String>) = apply { this.parameters = HashMap(parameters) }

        fun build() = NativeAdRequestConfiguration(adUnitId, parameters)
    }
}

class NativeAdLoader(context: Context) {
    private var listener: NativeAdLoadListener? = null

    fun setNativeAdLoadListener(listener: NativeAdLoadListener?) {
        this.listener = listener
    }

    /**
     * In this stub any non-empty ad unit id loads an empty placeholder ad, unlike the real SDK,
     * whose loads can fail, for example with no fill.
     */
    fun loadAd(configuration: NativeAdRequestConfiguration) {
        val error = checkAdUnit(configuration.adUnitId)
        mainHandler.post {
            if (error != null) listener?.onAdFailedToLoad(error)
            else listener?.onAdLoaded(object : NativeAd {
                override val adUnitId = configuration.adUnitId
            })
        }
    }
}
