// Stand-in for Google Mobile Ads (AdMob, play-services-ads), called by the obfuscated names of one build
// that no served artifact holds (see u5/Ads.kt). g6.b_2 is the native ad (a = destroy); it has no assets here.
package g6

import u5.OnPaidEventListener
import u5.ResponseInfo
import u5.standInResponse

class b_2 internal constructor(val adUnitId: String) {
    val responseInfo: ResponseInfo = standInResponse()
    val headline: String? = null
    val body: String? = null
    val callToAction: String? = null
    /** Paid events never come: nothing is earned (u5/Ads.kt). */
    fun setOnPaidEventListener(listener: OnPaidEventListener?) {}

    /** Nothing to free. */
    fun a() {}
}
