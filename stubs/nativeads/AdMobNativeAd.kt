// Stand-in for Google Mobile Ads (AdMob, play-services-ads), called by the obfuscated names of one build
// that no served artifact holds (see u5/Ads.kt). nativeads.AdMobNativeAd is the native ad, g6.b_2.
package nativeads

typealias AdMobNativeAd = g6.b_2
