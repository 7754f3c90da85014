// Stand-in for Google Mobile Ads (AdMob, play-services-ads): the app calls it by the obfuscated names of one
// build (u5 = com.google.android.gms.ads: f = AdRequest, g_2 = AdSize, i_2 = AdView, a_2 = AdError,
// m_2 = LoadAdError, c_2 = AdListener, l_2 = FullScreenContentCallback), which no served artifact holds.
// No ad service is rebuilt: ads load on the main thread for any ad unit id (an empty one fails, as the
// SDK's request check does) and show as empty placeholders; paid events never come, as nothing is earned.
package u5

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.ads.NativeAdLoadedListener
import com.google.android.gms.internal.ads.jl1
import com.google.android.gms.internal.ads.mainHandler
import com.google.android.gms.internal.ads.um_2
import com.google.android.gms.internal.ads.vm_2
import com.google.android.gms.internal.ads.zy
import com.google.android.gms.internal.ads.zzblv

typealias AdError = a_2
typealias ShowAdError = a_2
typealias LoadAdError = m_2
typealias AdListener = c_2
typealias FullScreenContentCallback = l_2

/** AdRequest; [a] is its request data. */
open class f(builder: f.a_2) {
    val a = vm_2(builder.data)

    /** AdRequest.Builder; a = add the AdMob network extras */
    open class a_2 {
        internal val data = um_2()

        fun a(extras: Bundle): a_2 = apply { data.b.putBundle(AdMobAdapter::class.java.name, extras) }
    }
}

class AdRequest(builder: AdRequest.Builder) : f(builder) {
    class Builder : f.a_2()
}

/** AdSize; [d] marks a size computed for the full width. */
class g_2(val width: Int, val height: Int) {
    var d = false

    companion object {
        /** BANNER */
        @JvmField val i = g_2(320, 50)

        /** INVALID */
        @JvmField val k = g_2(0, 0)
    }
}

/** What an ad earned: [valueMicros] millionths of [currencyCode] (also read as value, currency, precision). */
class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long) {
    val value get() = valueMicros
    val currency get() = currencyCode
    val precision get() = precisionType
}

fun interface OnPaidEventListener {
    fun onPaidEvent(value: AdValue)
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: i6.RewardItem)
}

/** Which adapter served the ad: here only the stand-in. */
class ResponseInfo internal constructor(val adapterResponses: List<String>)

internal fun standInResponse() = ResponseInfo(listOf("stand-in"))

/** The check the SDK makes before a request: an ad unit id must be given. */
internal fun checkAdUnit(adUnitId: String?): m_2? =
    if (adUnitId.isNullOrEmpty()) m_2(m_2.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit ID.") else null

/**
 * How a full-screen ad shows, once, on the main thread: shown, then [reward] if it has one (the
 * rewarded ad watched to its end), then dismissed. A second showing fails, as the SDK's does.
 */
internal class FullScreenShowing {
    var callback: l_2? = null
    private var shown = false

    fun show(reward: (() -> Unit)? = null) {
        val again = shown
        shown = true
        mainHandler.post {
            if (again) {
                callback?.onAdFailedToShowFullScreenContent(a_2(3, "The ad has already been shown."))
            } else {
                callback?.onAdShowedFullScreenContent()
                if (reward == null) mainHandler.post { callback?.onAdDismissedFullScreenContent() }
                else mainHandler.post { reward(); mainHandler.post { callback?.onAdDismissedFullScreenContent() } }
            }
        }
    }
}

/** AdView: a banner, an empty placeholder. a = loadAd */
class i_2(context: Context) : FrameLayout(context) {
    private var adUnitId: String? = null
    private var listener: c_2? = null

    /** The placeholder takes the size its layout gives it. */
    fun setAdSize(adSize: g_2) {}

    fun setAdUnitId(adUnitId: String) {
        this.adUnitId = adUnitId
    }

    fun setAdListener(listener: c_2) {
        this.listener = listener
    }

    fun a(request: f) {
        val error = checkAdUnit(adUnitId)
        mainHandler.post { if (error != null) listener?.onAdFailedToLoad(error) else listener?.onAdLoaded() }
    }
}

/** AdLoader for native ads. [c] (also [loaderProxy]) is the loader behind it. */
open class AdLoader internal constructor(val context: Context, val c: Proxy) {
    val loaderProxy get() = c

    /** [b] (also [delegate]) collects the native-ad listener and options. */
    open class Builder(private val context: Context, private val adUnitId: String) {
        val b = Delegate()
        val delegate get() = b
        private var listener: c_2? = null

        fun withAdListener(listener: c_2) = apply { this.listener = listener }

        fun build() = AdLoader(context, Proxy(adUnitId, b, listener))
    }

    class Delegate internal constructor() {
        internal var nativeListener: ((g6.b_2) -> Unit)? = null
        internal var options: zzblv? = null

        /** add the native-ad listener */
        fun v3(listener: zy) {
            nativeListener = listener.listener
        }

        fun addNativeAdListener(listener: NativeAdLoadedListener) {
            nativeListener = listener::onNativeAdLoaded
        }

        /** set the native-ad options */
        fun r1(options: zzblv) {
            this.options = options
        }

        fun setNativeAdOptions(options: zzblv) = r1(options)
    }

    class Proxy internal constructor(private val adUnitId: String, private val delegate: Delegate, private val listener: c_2?) {
        @Volatile private var loading = false

        /** isLoading */
        fun zzg() = loading

        fun loadAd(request: jl1.RequestParcel) {
            loading = true
            val error = checkAdUnit(adUnitId)
            mainHandler.post {
                loading = false
                if (error != null) {
                    listener?.onAdFailedToLoad(error)
                } else {
                    delegate.nativeListener?.invoke(g6.b_2(adUnitId))
                    listener?.onAdLoaded()
                }
            }
        }
    }
}
