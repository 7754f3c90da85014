// Stand-in for Google Mobile Ads (AdMob, play-services-ads), called by the obfuscated names of one build
// that no served artifact holds (see u5/Ads.kt). In ads: the SDK's logger as y0_2 (f = warn, j and l = error), AdLogger and AppLog, and
// AdItem, the interstitial (c6.a_2) as MyApplication names it.
package ads

import android.util.Log

typealias AdItem = c6.a_2

private const val TAG = "Ads"

object y0_2 {
    fun f(message: String) {
        Log.w(TAG, message)
    }

    fun j(message: String, error: Throwable?) {
        Log.e(TAG, message, error)
    }

    fun l(message: String, error: Throwable?) {
        Log.e(TAG, message, error)
    }
}

object AdLogger {
    fun log(message: String, error: Throwable?) {
        Log.e(TAG, message, error)
    }
}

object AppLog {
    fun warn(message: String, error: Throwable?) {
        Log.w(TAG, message, error)
    }

    fun error(message: String, error: Throwable?) {
        Log.e(TAG, message, error)
    }
}
