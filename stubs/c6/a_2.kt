// Stand-in for Google Mobile Ads (AdMob, play-services-ads), called by the obfuscated names of one build
// that no served artifact holds (see u5/Ads.kt). c6.a_2 (also c6.InterstitialAd) is the interstitial: showing it reports shown, then dismissed, on the
// main thread; it shows once.
package c6

import android.app.Activity
import com.google.android.gms.internal.ads.mainHandler
import u5.OnPaidEventListener
import u5.checkAdUnit

typealias InterstitialAd = a_2

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: a_2) {}
    open fun onAdFailedToLoad(error: u5.m_2) {}
}

class a_2 private constructor(val adUnitId: String) {
    val responseInfo = u5.standInResponse()
    private val showing = u5.FullScreenShowing()
    /** Paid events never come: nothing is earned (u5/Ads.kt). */
    fun setOnPaidEventListener(listener: OnPaidEventListener?) {}

    fun setFullScreenContentCallback(callback: u5.l_2?) {
        showing.callback = callback
    }

    fun show(activity: Activity) = showing.show()

    companion object {
        fun load(context: android.content.Context, adUnitId: String, request: u5.f, callback: InterstitialAdLoadCallback) {
            val error = checkAdUnit(adUnitId)
            mainHandler.post { if (error != null) callback.onAdFailedToLoad(error) else callback.onAdLoaded(a_2(adUnitId)) }
        }
    }
}
