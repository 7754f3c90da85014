// Stand-in for Google Mobile Ads (AdMob, play-services-ads), called by the obfuscated names of one build
// that no served artifact holds (see u5/Ads.kt). In admob, NativeAdsLoader's names: AdLoader (whose Builder is u5.AdLoader's), AdListener, AdError
// (the load error) and RevenueInfo (an ad's earnings).
package admob

typealias AdListener = u5.c_2
typealias AdError = u5.m_2
typealias RevenueInfo = u5.AdValue

object AdLoader {
    class Builder(context: android.content.Context, adUnitId: String) : u5.AdLoader.Builder(context, adUnitId)
}
