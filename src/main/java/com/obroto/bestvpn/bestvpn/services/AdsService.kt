/*
 * Loads and shows interstitial ads keyed by a placement type string, plus a rewarded ad, a native
 * ad and one cached banner view. Interstitial and native paths are gated by a disable flag and a
 * per-type enable config. initConfig reads the disable flag and the saved JSON config from
 * SharedPreferences on the disk executor and starts SDK setup; setConfig, setAdsDisables and
 * setPersonalized later change that state and persist it. Each interstitial type maps to one
 * lazily created instance in AD_INSTANCES, so init, show and cancel calls for the same type share
 * one loading state. The personalization choice reaches adsLoader as a request extra bundle.
 */
package com.obroto.bestvpn.bestvpn.services

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.ArrayMap
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup

import ads.y0_2

import c6.a_2

import com.google.android.gms.internal.ads.an_2
import com.google.android.gms.internal.ads.b40
import com.google.android.gms.internal.ads.do__2
import com.google.android.gms.internal.ads.mw
import com.google.android.gms.internal.ads.nk_2
import com.google.android.gms.internal.ads.oe1
import com.google.android.gms.internal.ads.ov
import com.google.android.gms.internal.ads.va0
import com.google.android.gms.internal.ads.ym_2
import com.google.android.gms.internal.ads.zm_2
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.BuildConfig
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.entities.AdsConfig
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.services.ads.AdsLoader
import com.obroto.bestvpn.bestvpn.services.ads.InterstitialAd
import com.obroto.bestvpn.bestvpn.services.ads.InterstitialAdInterface
import com.obroto.bestvpn.bestvpn.services.ads.NativeAd
import com.obroto.bestvpn.bestvpn.services.ads.RewardedAd
import com.obroto.bestvpn.bestvpn.services.ads.TemplateView
import com.obroto.bestvpn.bestvpn.utils.GlobalConst
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher

import g6.b_2

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import u5.c_2
import u5.g_2
import u5.i_2

/**
 * Collaborators arrive through the constructor; adsLoader serves the interstitial instances
 * created in getAdInstance and nativeAdsLoader serves the NativeAd created in loadNativeAd.
 */
class AdsService(
    private val context: Context,
    private val logService: LogService,
    private val appExecutors: AppExecutors,
    private val coroutineScope: CoroutineScope,
    private val adsLoader: AdsLoader<a_2>,
    private val nativeAdsLoader: AdsLoader<b_2>,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher
) : AdsServiceInterface {

    private val AD_START_INTERSITIAL_KEY = "ca-app-pub-0000000000000000/0000000000"

    private val AD_CONNECT_INTERSITIAL_KEY = "ca-app-pub-0000000000000000/0000000000"

    private val AD_DISCONNECT_INTERSITIAL_KEY = "ca-app-pub-0000000000000000/0000000000"

    private val AD_PAGE_INTERSITIAL_KEY = "ca-app-pub-0000000000000000/0000000000"
    private val AD_BANNER_KEY = ""
    private val AD_REWARDED_KEY = ""

    /**
     * Exception type carrying only a message.
     */
    class AdsServiceException(message:String):Exception(message)
    /**
     * Placement type strings; they key AD_INSTANCES and select the flag in adEnabled and the wait
     * in interstitialAdTimeout.
     */
    class AdsTypes {
        companion object {
            val START = "start"
            val CONNECT = "connect"
            val DISCONNECT = "disconnect"
            val PAGE = "page"
            val OPEN = "open"
        }
    }
    /**
     * Results reported by the load and show calls; ADS_SKIP is also returned directly by this
     * class when ads are disabled or the type is not enabled.
     */
    enum class States{
        ADS_SKIP,
        ADS_LOADING,
        ADS_LOADED,
        ADS_SHOWN,
        ADS_TIMEOUT
    }

    /**
     * One interstitial instance per type string, created on first request by getAdInstance and
     * kept for the life of this service.
     */
    private var AD_INSTANCES: ArrayMap<String, InterstitialAdInterface> = ArrayMap()
    /**
     * Built once by getBannerAdView and then returned on every later call.
     */
    private var mBannerAdView: i_2? = null
    /**
     * Null until loadNativeAd runs, and reset to null when ads are disabled, which makes
     * showNativeAd return false.
     */
    private var nativeAd: NativeAd? = null
    /**
     * In-memory copy of the stored disable flag; set by initConfig and setAdsDisables.
     */
    private var _isDisableAds = false
    private var adsPersonalized = false
    /**
     * One-shot flag set by resetStart and cleared by the next pageAdsLoaded call.
     */
    private var skipPageAds = false

    private val loadingHandler = Handler(Looper.getMainLooper())

    /**
     * Wrapped in an unmodifiable map, so entries cannot be changed after construction.
     */
    private var AD_KEYS = HashMap<String, String>().apply {
        put(AdsTypes.START, "ca-app-pub-0000000000000000/0000000000")
        put(AdsTypes.CONNECT, "ca-app-pub-0000000000000000/0000000000")
        put(AdsTypes.DISCONNECT, "ca-app-pub-0000000000000000/0000000000")
        put(AdsTypes.PAGE, "ca-app-pub-0000000000000000/0000000000")
    }.let { Collections.unmodifiableMap(it) }

    /**
     * Defaults used until initConfig or setConfig parses a stored or supplied JSON config and
     * replaces this on the main-thread executor.
     */
    private var config = AdsConfig(
        true,
        false,
        true,
        true,
        true,
        false,
        false
    )

    /**
     * The context is cast to MainActivity, so any other context type throws ClassCastException
     * here.
     */
    private fun getAdSize(context: Context): g_2 {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = (context as MainActivity).windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density

        // Width in density-independent units, truncated; e.g. 1080 px at density 2.75 gives 392.
        val adWidth = (widthPixels / density).toInt()

        val baseAdSize: g_2 = g_2.i
        val uiHandler: oe1 = b40.b

        // Determine the maximum height returned by getHeight is based off
        // of the full screen height.
        val applicationContext: Context? = context.applicationContext
        val resources: Resources? = (applicationContext ?: context).resources
        val displayMetrics: DisplayMetrics? = resources?.displayMetrics
        // Screen height in the same units, or -1 when resources or configuration are missing; 2340
        // px at density 2.75 rounds to 851.
        val screenHeightPx: Int =
            if (resources == null || displayMetrics == null || resources.configuration == null) -1 else Math.round(
                displayMetrics.heightPixels / displayMetrics.density
            )

        val res = when {
            // Without a usable screen height the fixed fallback size is returned instead of a
            // computed one.
            screenHeightPx == -1 -> g_2.k
            else -> {
                // Caps the height at 15% of screen height and at 90; for 851 that is min(90, 128)
                // = 90.
                val adHeight = Math.min(90, Math.round(screenHeightPx * 0.15f))
                // Height scales with width inside width bands; for adWidth 392 the last branch
                // gives round(392 / 320 * 50) = 61, and for 700 the first gives round(700 / 728 *
                // 90) = 87.
                val adHeight2 = when {
                    adWidth > 655 ->  Math.round(adWidth / 728f * 90);
                    adWidth > 632 ->  81;
                    adWidth > 526 -> Math.round(adWidth / 468f * 60);
                    adWidth > 432 ->  68;
                    else -> Math.round(adWidth / 320f * 50)
                }

                // Result is clamped to at least 50; with 61 and 90 the size becomes 392 x 61.
                val max = Math.max(Math.min(adHeight2, adHeight), 50)

                g_2(adWidth, max)
            }
        }
        res.d = true
        return res
    }



   /**
    * Returns false only while the ad is still loading; it returns true after a show attempt and
    * also for skipped or timed-out loads, so true does not mean an ad was displayed.
    */
   private suspend fun loadAdAndShow(activity: Activity, type:String):Boolean{
       val ads = ArrayList<Any>()

       val loadResult = initInterstitialAds(type, activity);

       if (loadResult == States.ADS_LOADED){
           showInterstitialAds(type, activity);
           return true;
       }
       else if (loadResult == States.ADS_LOADING)
           return false;

       return true
   }


    /**
     * The view, its size and its request are fixed on the first call; later calls ignore the
     * passed context and return the same view.
     */
    override fun getBannerAdView(context: Context): View {
        if (mBannerAdView == null) {
            mBannerAdView = i_2(context).apply {
                // Requesting a banner ad with dimensions set in accordance with screen dimensions
                setAdSize(getAdSize(context))
            }
            mBannerAdView!!.setAdUnitId(AD_BANNER_KEY)
            // The extras bundle is read once here, so a later setPersonalized call does not change
            // this banner's request.
            val adRequest: u5.f = u5.f.a_2().apply {
                a(getAdExtra())
            }.let {
                u5.f(it)
            }
            // Listener only logs events; no state of this class changes on load or click.
            mBannerAdView!!.setAdListener(object : c_2() {
                override fun onAdClicked() {
                    logService.logEvent("banner_ad_clicked")
                }

                override fun onAdClosed() {
                    logService.logEvent("banner_ad_closed")
                }

                override fun onAdLoaded() {
                    logService.logEvent("banner_ad_loaded")
                }

                override fun onAdOpened() {
                    logService.logEvent("banner_ad_opened")
                }
            })
            // The request is sent right after the listener is attached, so the loaded event is not
            // missed.
            mBannerAdView!!.a(adRequest)
        }
        return mBannerAdView!!
    }

    /**
     * Needs a prior loadNativeAd call; activity and container are not used by this body.
     */
    override suspend fun showNativeAd(
        activity: Activity,
        container: ViewGroup,
        template: TemplateView
    ): Boolean {
        if (nativeAd == null || isDisableAds()) {
            return false
        }
        // Runs showAd on the main dispatcher and suspends the caller until it returns its Boolean.
        return coroutineScope.async(mainDispatcher) {
            nativeAd!!.showAd(template)
        }.await()
    }

    /**
     * A new rewarded instance is built per call, with the current extras bundle, so nothing is
     * cached between rewarded requests.
     */
    override fun showRewardedAd(activity: Activity): Observable<Boolean> {
        val ad = RewardedAd(activity, logService,
            AD_REWARDED_KEY, 0,
            "rewarded", getAdExtra(), 30_000, appExecutors)
        // The stream emits a single Boolean and completes: true only when show reports ADS_SHOWN,
        // false on timeout, skip or any load error.
        return Observable.create<Boolean> { subscriber ->
            val disposables = mutableListOf<Disposable>()
            val disposable = ad.initAd().subscribe({
                // ADS_LOADED triggers the show; other states such as ADS_LOADING emit nothing and
                // leave the stream waiting for a later state.
                if (it == States.ADS_LOADED){
                    val disposable2 = ad.show().subscribe {
                        val res = if (it == States.ADS_SHOWN) true else false
                        subscriber.onNext(res)
                        subscriber.onComplete()
                    }
                    disposables.add(disposable2)
                }else if (it == States.ADS_TIMEOUT || it == States.ADS_SKIP){
                    subscriber.onNext(false)
                    subscriber.onComplete()
                }
            }, {
                subscriber.onNext(false)
                subscriber.onComplete()
            })

            // Disposing the outer subscription disposes both the load and the show subscriptions
            // collected in this list.
            disposables.add(disposable)
            subscriber.setDisposable(Disposables.fromAction {
                disposables.forEach {
                    it.dispose()
                }
            })

        }.subscribeOn(Schedulers.from(appExecutors.mainThread()))
    }

    /**
     * Loads only when ads are not disabled and the type is enabled in config, waiting as long as
     * interstitialAdTimeout gives for that type.
     */
    private suspend fun initInterstitialAds(type: String, activity: Activity): States {
        if (!isDisableAds() && adEnabled(type)) {
            return getAdInstance(type, activity).initAd(interstitialAdTimeout(type))
        }
        return States.ADS_SKIP
    }
    /**
     * Like initInterstitialAds but passes 0 as the wait, and starts nothing while any cached
     * interstitial reports isShown.
     */
    private suspend fun initInterstitialAdsNow(type: String, activity: Activity): States {
        if (!isDisableAds() && adEnabled(type)) {

            if (AD_INSTANCES.none {
                    it.value.isShown()
            }){
                val disposable = getAdInstance(type, activity).initAd(0)
                return disposable
            }
        }
        return States.ADS_SKIP
    }
    /**
     * Goes through getAdInstance, so asking about a type never requested creates its instance as a
     * side effect.
     */
    private fun interstitialAdsLoaded(type:String, activity:Activity):Boolean{
        return getAdInstance(type, activity).isLoaded()
    }

    /**
     * Only the disable flag is checked here, not adEnabled, so a loaded ad of a disabled type can
     * still be shown.
     */
    private suspend fun showInterstitialAds(type: String, activity: Activity): States {
        if (isDisableAds()) {
            return States.ADS_SKIP
        }
        return getAdInstance(type, activity).show()
    }

    /**
     * Same gating as showInterstitialAds; the two differ only in which instance method they call.
     */
    private suspend fun showInterstitialAdsCompleteOnShown(
        type: String,
        activity: Activity
    ): States {
        if (isDisableAds()) {
            return States.ADS_SKIP
        }
        return getAdInstance(type, activity).showCompleteOnShown()
    }

    /**
     * Creates the instance if missing before cancelling, so cancelling an unused type leaves an
     * empty instance behind.
     */
    private fun cancelInterstitialAds(type: String, activity: Activity) {
        getAdInstance(type, activity).cancelLoad()
    }


    /**
     * Only CONNECT and DISCONNECT have description-page flags; every other type gives false.
     */
    fun adConnectInfoEnabled(type: String): Boolean =
        if (type == AdsTypes.CONNECT)
            config.connectDescriptionPage
        else if (type == AdsTypes.DISCONNECT)
            config.disconnectDescriptionPage
        else
            false

    /**
     * Unknown type strings give false, so initInterstitialAds returns ADS_SKIP for them.
     */
    override fun adEnabled(type: String): Boolean =
        if (type == AdsTypes.START)
            config.startAdEnable
        else if (type == AdsTypes.CONNECT)
            config.connectAdEnable
        else if (type == AdsTypes.DISCONNECT)
            config.disconnectAdEnable
        else if (type == AdsTypes.PAGE)
            config.pageAdEnable
        else if (type == AdsTypes.OPEN)
            config.openAdEnable
        else
            false

    /**
     * The four cancel helpers differ only in the type constant they pass.
     */
    fun cancelConnectAds(activity: Activity) {
        cancelInterstitialAds(AdsTypes.CONNECT, activity)
    }

    fun cancelDisconnectAds(activity: Activity) {
        cancelInterstitialAds(AdsTypes.DISCONNECT, activity)
    }

    fun cancelPageAds(activity: Activity) {
        cancelInterstitialAds(AdsTypes.PAGE, activity)
    }

    fun cancelStartAds(activity: Activity) {
        cancelInterstitialAds(AdsTypes.START, activity)
    }

    /**
     * "npa" is "0" only when personalization is on and "1" otherwise; a fresh bundle is built on
     * every call.
     */
    override fun getAdExtra(): Bundle = Bundle().apply {
        putString("npa", if (adsPersonalized) "0" else "1");
    }

    /**
     * On reuse the stored instance is rebound to the given activity, so a recreated activity
     * replaces the stale one held inside it.
     */
    fun getAdInstance(type: String, activity: Activity): InterstitialAdInterface {
        if (!AD_INSTANCES.containsKey(type)) {
            AD_INSTANCES[type] = InterstitialAd(
                activity,
                logService,
                0,
                "intersitital_${type}",
                coroutineScope,
                mainDispatcher,
                ioDispatcher,
                adsLoader
            )
        } else {
            AD_INSTANCES[type]!!.setActivity(activity)
        }
        return AD_INSTANCES[type]!!
    }

    override fun initConfig(isPersonalized:Boolean): Observable<Void> {
        // These two lines run on the calling thread at once; the rest runs on the disk executor
        // only when the returned Observable is subscribed.
        adsPersonalized = isPersonalized
        adsLoader.setAdExtra(getAdExtra())

        return Observable.create<Void> { s ->
            appExecutors.diskIO().execute {
                val preferences =
                    context.getSharedPreferences(
                        GlobalConst.ADS_SHARED_PREFERENCE_KEY,
                        Context.MODE_PRIVATE
                    )
                // The disable flag defaults to false when it was never stored.
                _isDisableAds = preferences.getBoolean(
                    SettingKeys.ADS_DISABLED,
                    false
                )

                val configStr = preferences.getString(SettingKeys.ADS_CONFIG, "")

                // An empty stored string skips parsing and keeps the current config.
                if (!configStr.equals("")) {
                    val json = GsonBuilder().create()
                    try {
                        val config = json.fromJson(configStr, AdsConfig::class.java)
                        // The parsed config is assigned on the main-thread executor, matching
                        // setConfig, so the field is only written from that thread.
                        appExecutors.mainThread().execute {
                            this.config = config
                        }
                    } catch (e: JsonSyntaxException) {
                        // Bad JSON is logged and reported; the previous config stays in effect.
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().log("event_code_25017")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }

                // Initializes the Mobile Ads SDK; the stream completes once initialization has finished
                val listener = AdsEventForwarder(s)
                // All branches below run under the lock from the shared settings object, so two
                // concurrent initConfig subscriptions cannot both take the setup branch.
                val settingManager = an_2.a()
                synchronized(settingManager.b) {
                    if (settingManager.d) {
                        an_2.a().a.add(listener)
                    } else if (settingManager.e) {
                        listener.a(settingManager.c())
                    } else {
                        settingManager.d = true
                        an_2.a().a.add(listener)
                        if (context == null) {
                            throw IllegalArgumentException("Context cannot be null.")
                        }
                        try {
                            // Created once and reused; compareAndSet lets only the first caller
                            // start the background thread.
                            if (va0.d == null) {
                                va0.d = va0(5)
                            }
                            val preloader = va0.d
                            if ((preloader.c as AtomicBoolean).compareAndSet(false, true)) {
                                Thread(ov(preloader, context, null)).start()
                            }
                            settingManager.d(context)
                            settingManager.c.E0(zm_2(settingManager))
                            settingManager.c.c1(mw())
                            settingManager.c.zze()
                            settingManager.c.Q2(k7.b_2<Any?>(null), null)
                            do__2.a(context)
                            val initFlag = do__2.i3
                            // When the init flag is off and the returned string does not end in
                            // "0", a log line is written and the listener is posted to the main
                            // handler instead of waiting.
                            if (!(nk_2.d.c.a(initFlag) as Boolean) && !settingManager.b().endsWith("0")) {
                                y0_2.f("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                                settingManager.g = va0(settingManager, 3)
                                b40.b.post(ym_2(0, settingManager, listener))
                            }
                        } catch (e: RemoteException) {
                            // A RemoteException during setup is logged and not rethrown, so the
                            // emitter may never be signalled in that case.
                            y0_2.j("MobileAdsSettingManager initialization failed", e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Init and show wrappers pass a fixed type constant into the shared helpers.
     */
    override suspend fun initConnectAds(activity: Activity):States {
        return initInterstitialAds(AdsTypes.CONNECT, activity)
    }

    override suspend fun initDisconnectAds(activity: Activity):States {
        return initInterstitialAds(AdsTypes.DISCONNECT, activity)
    }

    suspend fun initPageAds(activity: Activity):States {
        return initInterstitialAds(AdsTypes.PAGE, activity)
    }

    /**
     * Uses the zero-wait path and skips while another interstitial is on screen.
     */
    override suspend fun initPageAdsNow(activity: Activity):States {
        return initInterstitialAdsNow(AdsTypes.PAGE, activity)
    }

    override suspend fun initStartAds(activity: Activity):States {
        return initInterstitialAds(AdsTypes.START, activity)
    }

    override suspend fun initStartAdsNow(activity: Activity):States {
        return initInterstitialAdsNow(AdsTypes.START, activity)
    }

    /**
     * Returns milliseconds: 10000 for START, OPEN and unknown types, 5000 for CONNECT and
     * DISCONNECT, and 0 for PAGE.
     */
    fun interstitialAdTimeout(type: String): Int {

        return if (type == AdsTypes.START)
            10 * 1000
        else if (type == AdsTypes.CONNECT)
            5 * 1000
        else if (type == AdsTypes.DISCONNECT)
            5 * 1000
        else if (type == AdsTypes.OPEN)
            10 * 1000
        else if (type == AdsTypes.PAGE)
            0 * 1000
        else
            10 * 1000
    }

    /**
     * Either the stored flag or the build testing flag disables ads.
     */
    override fun isDisableAds(): Boolean {
        return _isDisableAds || BuildConfig.IS_TESTING.get()
    }

    /**
     * Reads storage on every call and returns null when the user has never made a choice, letting
     * callers tell "unset" from false.
     */
    override fun isPersonalized(): Boolean? {
        val preferences =
                context.getSharedPreferences(
                        GlobalConst.ADS_SHARED_PREFERENCE_KEY,
                        Context.MODE_PRIVATE
                )
        return if (!preferences.contains(SettingKeys.ADS_PERSONALIZED))
            null
        else
            preferences.getBoolean(
                    SettingKeys.ADS_PERSONALIZED,
                    false
            )
    }

    /**
     * Passes 15000 as the load argument; the instance is created once and then rebound to the
     * newest activity.
     */
    override suspend fun loadNativeAd(activity:Activity):States {
        if (isDisableAds()) {
            nativeAd = null
            return States.ADS_SKIP
        }
        if (nativeAd == null) {
            nativeAd = NativeAd(activity, coroutineScope, nativeAdsLoader)
        } else {
            nativeAd!!.setContext(activity)
        }
        return nativeAd!!.loadAd(1000 * 15)
    }

    /**
     * After resetStart the first call returns false without checking the ad; e.g. resetStart then
     * two calls return false and then the real loaded state.
     */
    fun pageAdsLoaded(activity: Activity): Boolean {
        if (skipPageAds) {
            skipPageAds = false
            return false
        }
        return interstitialAdsLoaded(AdsTypes.PAGE, activity)
    }

    /**
     * Only sets the flag consumed by pageAdsLoaded.
     */
    override fun resetStart() {
        skipPageAds = true
    }

    /**
     * The write runs on the IO dispatcher; the in-memory flag changes only after withContext
     * returns, on the caller's context.
     */
    override suspend fun setAdsDisables(v: Boolean) {
        withContext(ioDispatcher) {
            val preferences =
                    context.getSharedPreferences(
                            GlobalConst.ADS_SHARED_PREFERENCE_KEY,
                            Context.MODE_PRIVATE
                    )
            val edit = preferences.edit()
            edit.putBoolean(SettingKeys.ADS_DISABLED, v).apply()
        }
        _isDisableAds = v
    }

    /**
     * Parsing and storing happen on the disk executor; the raw string is saved even if parsing
     * fails, so initConfig tries it again on a later run.
     */
    override fun setConfig(configString: String) {
        appExecutors.diskIO().execute {

            val json = GsonBuilder().create()
            try {
                val config = json.fromJson(configString, AdsConfig::class.java)
                appExecutors.mainThread().execute {
                    this.config = config
                }
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().log("event_code_25018")
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            val preferences =
                    context.getSharedPreferences(
                            GlobalConst.ADS_SHARED_PREFERENCE_KEY,
                            Context.MODE_PRIVATE
                    )
            val edit = preferences.edit()
            edit.putString(SettingKeys.ADS_CONFIG, configString).apply()
        }
    }

    /**
     * Persists the choice, updates the field, then pushes a fresh extras bundle to adsLoader so
     * later interstitial requests use it.
     */
    override fun setPersonalized(v: Boolean) {
        val preferences =
                context.getSharedPreferences(
                        GlobalConst.ADS_SHARED_PREFERENCE_KEY,
                        Context.MODE_PRIVATE
                )
        val edit = preferences.edit()
        edit.putBoolean(SettingKeys.ADS_PERSONALIZED, v).apply()
        adsPersonalized = v
        adsLoader.setAdExtra(getAdExtra())
    }

    /**
     * Shows whatever type string is given; unknown types still get an instance through
     * getAdInstance.
     */
    override suspend fun showAd(type: String, activity: Activity) =
            showInterstitialAds(type, activity)

    suspend fun showConnectAds(activity: Activity): States {
        return showInterstitialAds(AdsTypes.CONNECT, activity)
    }

    /**
     * CompleteOnShown wrappers route to showCompleteOnShown on the same cached instance the plain
     * show uses.
     */
    override suspend fun showConnectAdsCompleteOnShown(activity: Activity): States {
        return showInterstitialAdsCompleteOnShown(AdsTypes.CONNECT, activity)
    }

    override suspend fun showDisconnectAds(activity: Activity): States {
        return showInterstitialAds(AdsTypes.DISCONNECT, activity)
    }

    override suspend fun showDisconnectAdsCompleteOnShown(activity: Activity): States {
        return showInterstitialAdsCompleteOnShown(AdsTypes.DISCONNECT, activity)
    }

    override suspend fun showPageAds(activity: Activity): States {
        return showInterstitialAds(AdsTypes.PAGE, activity)
    }

    suspend fun showPageAdsCompleteOnShown(activity: Activity): States {
        return showInterstitialAdsCompleteOnShown(AdsTypes.PAGE, activity)
    }

    override suspend fun showStartAds(activity: Activity): States {
        return showInterstitialAds(AdsTypes.START, activity)
    }

    override suspend fun showStartAdsCompleteOnShown(activity: Activity): States {
        return showInterstitialAdsCompleteOnShown(AdsTypes.START, activity)
    }

    /**
     * Like pageAdsLoaded but without the one-shot skip flag.
     */
    fun startAdsLoaded(activity: Activity): Boolean {
        return interstitialAdsLoaded(AdsTypes.START, activity)
    }


}
