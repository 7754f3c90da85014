// Stand-in for Google Mobile Ads (AdMob, play-services-ads), called by the obfuscated names of one build
// that no served artifact holds (see u5/Ads.kt). AdMobAdapter names the AdMob network's extras in a request.
package com.google.ads.mediation.admob

class AdMobAdapter
