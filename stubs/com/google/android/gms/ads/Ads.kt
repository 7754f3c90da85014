// Stand-in for Google Mobile Ads (AdMob, play-services-ads), called by the obfuscated names of one build
// that no served artifact holds (see u5/Ads.kt). Under the SDK's own package: the full-screen ad activity, and
// AdError and FullScreenContentCallback as InterstitialAd.kt names them.
package com.google.android.gms.ads

import android.app.Activity

typealias AdError = u5.a_2
typealias FullScreenContentCallback = u5.l_2

/** The activity that shows full-screen ads. */
class AdActivity : Activity()
