// Stand-in for Yandex Mobile Ads (not served; see common/Common.kt): the interstitial. Showing it reports
// shown and an impression, then dismissed, on the main thread.
package com.yandex.mobile.ads.interstitial

import android.content.Context
import android.util.Log
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.checkAdUnit
import com.yandex.mobile.ads.common.impression
import com.yandex.mobile.ads.common.mainHandler

interface InterstitialAdEventListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: AdRequestError)
    fun onAdShown()
    fun onAdDismissed()
    fun onAdClicked()
    fun onLeftApplication()
    fun onReturnedToApplication()
    fun onImpression(impressionData: ImpressionData?)
}

class InterstitialAd(private val context: Context) {
    private var adUnitId: String? = null
    private var listener: InterstitialAdEventListener? = null
    private var loaded = false

    fun setAdUnitId(adUnitId: String?) {
        this.adUnitId = adUnitId
    }

    fun setInterstitialAdEventListener(listener: InterstitialAdEventListener?) {
        this.listener = listener
    }

    fun loadAd(request: AdRequest) {
        val error = checkAdUnit(adUnitId)
        mainHandler.post {
            loaded = error == null
            if (error != null) listener?.onAdFailedToLoad(error) else listener?.onAdLoaded()
        }
    }

    fun show() {
        if (!loaded) {
            Log.w("InterstitialAd", "show() called before the ad loaded")
            return
        }
        loaded = false
        mainHandler.post {
            listener?.onAdShown()
            listener?.onImpression(impression(adUnitId))
            // Dismissal follows on the next main-thread turn, with nothing put on screen. The SDK
            // opens a full-screen ad and reports dismissal only when the user closes it.
            mainHandler.post { listener?.onAdDismissed() }
        }
    }
}
