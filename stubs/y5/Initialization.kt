// Stand-in for Google Mobile Ads (AdMob, play-services-ads), called by the obfuscated names of one build
// that no served artifact holds (see u5/Ads.kt). y5.c_2 is OnInitializationCompleteListener (a = onInitializationComplete), y5.b_2 InitializationStatus.
package y5

fun interface c_2 {
    fun a(status: b_2)
}

interface b_2
