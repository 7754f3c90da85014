// Stand-in for the internals of Google Mobile Ads (AdMob, play-services-ads) that AdsService, AppOpenManager,
// RewardedAd, NativeAd and NativeAdsLoader inline, under the obfuscated names of one build (none is in a
// served artifact). No ad service is rebuilt: the settings manager initializes on the main thread and tells
// every waiting listener; ad managers load on the main thread for any ad unit id (an empty one fails, as the
// SDK's request check does) and hand back placeholder ads.
package com.google.android.gms.internal.ads

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import u5.checkAdUnit

internal val mainHandler = Handler(Looper.getMainLooper())

private const val TAG = "Ads"

typealias AdRequestBuilder = um_2
typealias AdRequestData = vm_2
typealias AdRequestFactory = jl1
typealias NativeAdOptionsParcel = zzblv

/** The UI-thread handler (b40.b). */
open class oe1(looper: Looper) : Handler(looper)

class b40 private constructor() {
    companion object {
        @JvmField val b = oe1(Looper.getMainLooper())
    }
}

/** The request being built: [d] (testDevices) and [b] (networkExtras). */
class um_2 {
    val d: MutableSet<String> = HashSet()
    val b = Bundle()
    val testDevices get() = d
    val networkExtras get() = b
}

/** The request data taken from a builder. */
class vm_2(builder: um_2) {
    val testDevices: Set<String> = HashSet(builder.d)
    val networkExtras = Bundle(builder.b)
}

/** Makes request parcels (e, also createRequestParcel). */
class jl1 private constructor() {
    class RequestParcel internal constructor(val packageName: String, val data: vm_2)

    companion object {
        fun e(context: Context, data: vm_2) = RequestParcel(context.packageName, data)

        fun createRequestParcel(context: Context, data: vm_2) = e(context, data)
    }
}

/** The adapter creator. */
class mw

/** The native ad options (NativeAdOptionsParcel). */
class zzblv(
    val version: Int, val returnUrlsForImageAssets: Boolean, val imageOrientation: Int,
    val requestMultipleImages: Boolean, val adChoicesPlacement: Int, val videoOptions: Any?,
    val requestCustomMuteThisAd: Boolean, val mediaAspectRatio: Int
)

fun interface NativeAdLoadedListener {
    fun onNativeAdLoaded(ad: g6.b_2)
}

/** Wraps the app's native-ad listener. */
class zy(val listener: (g6.b_2) -> Unit)

/** A flag of the SDK, read through nk_2.d.c; [defaultValue] is its value here. */
class do__2 private constructor(val defaultValue: Any) {
    companion object {
        /** whether initialization is available this session */
        @JvmField val i3 = do__2(true)

        /** loads the flags: here they keep their defaults */
        fun a(context: Context) {}
    }
}

class nk_2 private constructor() {
    val c = Flags()

    class Flags internal constructor() {
        fun a(flag: do__2): Any = flag.defaultValue
    }

    companion object {
        @JvmField val d = nk_2()
    }
}

/** The preloader thread's task: nothing to preload here. */
class ov(private val preloader: va0, private val context: Context, private val extra: Any?) : Runnable {
    override fun run() {
        Log.d(TAG, "nothing to preload for ${context.packageName}")
    }
}

/** The settings manager behind MobileAds.initialize, with the fields AdsService reads. */
class an_2 private constructor() {
    /** the listeners waiting for initialization */
    val a = ArrayList<y5.c_2>()

    /** the lock */
    val b = Any()

    /** the settings service; made by d(context) */
    val c: Service get() = checkNotNull(service) { "The settings service is not set up yet." }
    private var service: Service? = null

    /** initializing */
    var d = false

    /** initialized */
    var e = false

    /** the status handed out when initialization is unavailable */
    var g: y5.b_2? = null

    /** the SDK version */
    fun b(): String = "stand-in"

    /** the initialization status */
    fun c(): y5.b_2 = g ?: va0(this, 1)

    fun d(context: Context) {
        if (service == null) service = Service()
    }

    /** The settings service (E0 = add the initialization listener, c1 = set the adapter creator, zze = initialize). */
    class Service internal constructor() {
        private var listener: zm_2? = null

        fun E0(listener: zm_2) {
            this.listener = listener
        }

        fun c1(adapterCreator: mw) {}

        fun zze() {
            mainHandler.post { listener?.a() }
        }

        fun Q2(wrapper: k7.b_2<Any?>, adUnitId: String?) {}
    }

    companion object {
        private val instance = an_2()

        fun a() = instance
    }
}

/** Told when initialization completes: marks the manager initialized and calls every waiting listener. */
class zm_2(private val manager: an_2) {
    fun a() {
        val waiting = synchronized(manager.b) {
            manager.d = false
            manager.e = true
            ArrayList(manager.a).also { manager.a.clear() }
        }
        waiting.forEach { it.a(manager.c()) }
    }
}

/** Calls [listener] with the manager's status. */
class ym_2(private val kind: Int, private val manager: an_2, private val listener: y5.c_2) : Runnable {
    override fun run() = listener.a(manager.c())
}

/** The client API the ad managers come from. */
class mk_2 private constructor() {
    val b = ClientApi()

    class ClientApi internal constructor()

    companion object {
        @JvmField val f = mk_2()
    }
}

/** The ad size parcel (AdSizeParcel). */
class zzbdl(
    val formatString: String, val height: Int, val heightPixels: Int, val isInterstitial: Boolean, val width: Int,
    val widthPixels: Int, val supportedSizes: Array<zzbdl>?, val isNative: Boolean, val isFluid: Boolean,
    val isInlineAdaptive: Boolean, val isInvisible: Boolean, val isAppOpen: Boolean, val isLargeAnchored: Boolean,
    val isKidsFriendly: Boolean, val isAnchored: Boolean
)

/** The app open ad's orientation. */
class zzbdr(val orientation: Int)

/** Makes an app open ad manager (d). */
class dk_2(private val client: mk_2.ClientApi, context: Context, private val size: zzbdl, private val adUnitId: String, adapterCreator: mw) {
    fun d(context: Context, remote: Boolean): Any? = hl_2(adUnitId)
}

/** The app open ad manager: p5 = set orientation, M5 = set the load listener, H4 = load. */
class hl_2 internal constructor(private val adUnitId: String) {
    private var listener: gf_2? = null

    /** The placeholder shows in any orientation. */
    fun p5(orientation: zzbdr) {}

    fun M5(listener: gf_2) {
        this.listener = listener
    }

    fun H4(request: jl1.RequestParcel) {
        val error = checkAdUnit(adUnitId)
        mainHandler.post {
            if (error != null) listener?.callback?.onAdFailedToLoad(error)
            else listener?.callback?.onAdLoaded(ads2.a_2.standIn(adUnitId))
        }
    }
}

/** Hands an app open ad load on to the app's callback. */
class gf_2(internal val callback: ads2.a_2.a_3, val adUnitId: String)

/** The rewarded ad loader: [a] loads (B3), [b] is its context. */
class x10(context: Context, private val adUnitId: String) {
    val b: Context = context
    val a: Loader? = Loader()

    inner class Loader internal constructor() {
        fun B3(request: jl1.RequestParcel, callback: y10) {
            val error = checkAdUnit(adUnitId)
            mainHandler.post {
                if (error != null) callback.listener.onAdFailedToLoad(error)
                else callback.listener.onAdLoaded(i6.LoadedRewardedAd(adUnitId))
            }
        }
    }
}

/** Hands a rewarded ad load on to the app's callback. */
class y10(internal val listener: i6.RewardedAdLoadCallback, val loader: x10)
