// Stand-in for Google Mobile Ads (AdMob, play-services-ads), called by the obfuscated names of one build
// that no served artifact holds (see u5/Ads.kt). b6.y0_2 is the SDK's logger (j = error).
package b6

import android.util.Log

object y0_2 {
    fun j(message: String, error: Throwable?) {
        Log.e("Ads", message, error)
    }
}
