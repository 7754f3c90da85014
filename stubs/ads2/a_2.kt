// Stand-in for Google Mobile Ads (AdMob, play-services-ads), called by the obfuscated names of one build
// that no served artifact holds (see u5/Ads.kt). ads2.a_2 is the app open ad (a = setFullScreenContentCallback, b = show) and a_2.a_3 its load callback.
// Showing it reports shown, then dismissed, on the main thread; it shows once.
package ads2

import android.app.Activity

abstract class a_2 {
    abstract class a_3 {
        open fun onAdLoaded(ad: a_2) {}
        open fun onAdFailedToLoad(error: u5.m_2) {}
    }

    abstract fun a(callback: u5.l_2?)

    abstract fun b(activity: Activity)

    companion object {
        internal fun standIn(adUnitId: String): a_2 = object : a_2() {
            private val showing = u5.FullScreenShowing()

            override fun a(callback: u5.l_2?) {
                showing.callback = callback
            }

            override fun b(activity: Activity) = showing.show()
        }
    }
}
