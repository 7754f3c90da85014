/*
 * Runs Yandex Mobile Ads for the app: interstitial ads per placement type, one banner view, one
 * native ad and one-off rewarded ads. Placement type strings from AdsTypes pick the on/off switch
 * in the current AdsConfig and also key a map of interstitial wrappers, which are created lazily
 * and rebound to the caller's Activity on every lookup. initConfig reads the stored disable flag
 * and config JSON on the disk executor, then starts the SDK on the main thread and completes only
 * in the SDK's initialize callback. Interstitial init and show paths, native loading and native
 * showing check isDisableAds first and return ADS_SKIP or false instead of touching the SDK.
 * Config, flags and personalization live in fields and are mirrored into one SharedPreferences
 * file.
 */
package com.obroto.bestvpn.bestvpn.services

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.BuildConfig
import com.obroto.bestvpn.bestvpn.entities.AdsConfig
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.services.AdsService.States
import com.obroto.bestvpn.bestvpn.services.ads.AdsLoader
import com.obroto.bestvpn.bestvpn.services.ads.InterstitialAdInterface
import com.obroto.bestvpn.bestvpn.services.ads.InterstitialAdYandex
import com.obroto.bestvpn.bestvpn.services.ads.NativeAdYandex
import com.obroto.bestvpn.bestvpn.services.ads.RewardedAd
import com.obroto.bestvpn.bestvpn.services.ads.TemplateView
import com.obroto.bestvpn.bestvpn.utils.AdsGlobalObj
import com.obroto.bestvpn.bestvpn.utils.GlobalConst
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.template.NativeBannerView
import com.yandex.mobile.ads.nativeads.template.appearance.NativeTemplateAppearance

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class AdsServiceYandex(
    private val context: Context,
    private val logService: LogService,
    private val appExecutors: AppExecutors,
    private val coroutineScope: CoroutineScope,
    private val adsLoader: AdsLoader<InterstitialAd>,
    private val nativeAdsLoader: AdsLoader<NativeAd>,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val adsGlobalObj: AdsGlobalObj

) : AdsServiceInterface {
    /**
     * Placement names. Each string is both a case in adEnabled and interstitialAdTimeout and a key
     * in AD_INSTANCES, so a new type needs a branch in both methods, or it is treated as disabled
     * and gets the 10000 default timeout.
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
     * One interstitial wrapper per placement type, filled only by getAdInstance.
     */
    private var AD_INSTANCES = ArrayMap<String, InterstitialAdInterface>()
    private val loadingHandler = Handler(Looper.getMainLooper())
    private var _isDisableAds = false
    private var adsPersonalized = false
    private var skipPageAds = false
    /**
     * Used until initConfig or setConfig parses a JSON config and swaps it in on the main thread.
     */
    private var config = AdsConfig(true, false, true, true, true, false, false)
    private var mBannerAdView: BannerAdView? = null
    private var nativeAd: NativeAdYandex? = null

    /**
     * Returns false only while the ad is still loading. A skipped, timed-out or otherwise unloaded
     * ad returns true with nothing shown, and a loaded ad is shown before true is returned.
     */
    private suspend fun loadAdAndShow(activity: Activity, type: String): Boolean{
        val adsState = initInterstitialAds(type, activity)
        if (adsState != AdsService.States.ADS_LOADED){
            return adsState != AdsService.States.ADS_LOADING
        }
        showInterstitialAds(type, activity)
        return true
    }

    /**
     * A disabled service or a switched-off type gives ADS_SKIP without creating a wrapper.
     * Otherwise the wrapper loads with the type's timeout, e.g. CONNECT loads with 5000.
     */
    private suspend fun initInterstitialAds(type: String, activity: Activity)
            : AdsService.States {
        return if (!isDisableAds() && adEnabled(type)) {
            getAdInstance(type, activity)
                .initAd(interstitialAdTimeout(type))
        }
        else {
            States.ADS_SKIP
        }
    }

    private suspend fun initInterstitialAdsNow(type: String, activity: Activity)
            : AdsService.States {
        // Same gates as initInterstitialAds, plus a check that no interstitial of any type is on
        // screen, so a second ad is never started over one already shown. It loads with a timeout
        // of 0.
        return if (isDisableAds() || !adEnabled(type))
            States.ADS_SKIP
        else{
            for ((_, value) in AD_INSTANCES)
                if (value.isShown()){
                    return States.ADS_SKIP
                }
            getAdInstance(type, activity).initAd(0)

        }
    }
    /**
     * This creates the wrapper if it does not exist yet, so asking whether an ad is loaded has the
     * side effect of adding a map entry.
     */
    private fun interstitialAdsLoaded(type: String, activity: Activity)
            : Boolean {
        return getAdInstance(type, activity).isLoaded()
    }

    private suspend fun showInterstitialAds(type: String, activity: Activity)
            : AdsService.States {
        return if (isDisableAds()) {
            States.ADS_SKIP
        } else {
            getAdInstance(type, activity).show()
        }
    }

    /**
     * Delegates to the wrapper's showCompleteOnShown. Unlike initInterstitialAds it checks only
     * the global disable flag, not the per-type switch.
     */
    private suspend fun showInterstitialAdsCompleteOnShown(type: String, activity: Activity)
            : AdsService.States {
        return if (isDisableAds()) {
            States.ADS_SKIP
        } else {
            getAdInstance(type, activity).showCompleteOnShown()
        }
    }
    /**
     * Only CONNECT and DISCONNECT have description-page switches. Any other type, including
     * unknown strings, returns false.
     */
    fun adConnectInfoEnabled(type: String): Boolean {
        return when (type) {
            AdsTypes.CONNECT -> {
                config.connectDescriptionPage
            }
            AdsTypes.DISCONNECT -> {
                config.disconnectDescriptionPage
            }
            else -> {
                false
            }
        }
    }

    /**
     * Any type string not listed below, including a typo, counts as disabled.
     */
    override fun adEnabled(type: String): Boolean {
        return when (type) {
            AdsTypes.START -> {
                config.startAdEnable
            }
            AdsTypes.CONNECT -> {
                config.connectAdEnable
            }
            AdsTypes.DISCONNECT -> {
                config.disconnectAdEnable
            }
            AdsTypes.PAGE -> {
                config.pageAdEnable
            }
            AdsTypes.OPEN -> {
                config.openAdEnable
            }
            else -> {
                false
            }
        }
    }

    fun cancelConnectAds(activity: Activity) {
        cancelInterstitialAds(AdsTypes.CONNECT, activity)
    }
    fun cancelDisconnectAds(activity: Activity) {
        cancelInterstitialAds(AdsTypes.DISCONNECT, activity)
    }

    /**
     * Arms a one-shot flag that makes the next pageAdsLoaded call report false.
     */
    override fun resetStart() {
        skipPageAds = true
    }
    /**
     * Cancels through getAdInstance, so cancelling a type that was never loaded first creates its
     * wrapper.
     */
    private fun cancelInterstitialAds(type: String, activity: Activity) {
        getAdInstance(type, activity).cancelLoad()
    }
    fun cancelPageAds(activity: Activity) {
        cancelInterstitialAds(AdsTypes.PAGE, activity)
    }
    fun cancelStartAds(activity: Activity) {
        cancelInterstitialAds(AdsTypes.START, activity)
    }

    /**
     * A fresh bundle on each call. "npa" is "0" when adsPersonalized is true and "1" otherwise.
     */
    override fun getAdExtra(): Bundle {
        val bundle = Bundle()
        bundle.putString(
            "npa",
            if (!adsPersonalized) {
                "1"
            } else {
                "0"
            }
        )
        return bundle
    }

    /**
     * The first call for a type builds the wrapper with the Activity given then. Later calls reuse
     * it and only swap in the new Activity, so load state survives across screens.
     */
    fun getAdInstance(type: String, activity: Activity): InterstitialAdInterface {
        if (!AD_INSTANCES.containsKey(type)) {
            AD_INSTANCES[type] =
                InterstitialAdYandex(
                    activity,
                    logService,
                    number = 0,
                    name = "intersitital_$type",
                    coroutineScope = coroutineScope,
                    mainDispatcher = mainDispatcher,
                    ioDispatcher = ioDispatcher,
                    adsLoader = adsLoader,
                    adsGlobalObj = adsGlobalObj
                )
        }
        else{
            AD_INSTANCES[type]!!.setActivity(activity)
        }
        return AD_INSTANCES[type]!!
    }

    /**
     * Built and loaded once, with the first Context passed in. Later calls return the same view
     * whatever Context they pass, so a caller must detach it from any old parent before adding it
     * elsewhere.
     */
    override fun getBannerAdView(context: Context): View {
        if (mBannerAdView == null){
            val adView = BannerAdView(context)
            adView.setAdSize(AdSize.BANNER_320x50)
            mBannerAdView = adView;
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID")
            val adRequest: AdRequest = AdRequest.Builder().build()
            // Only loads and clicks are logged. Failures and impressions are ignored, and no
            // reload is attempted.
            mBannerAdView?.setBannerAdEventListener(object : BannerAdEventListener{
                override fun onAdLoaded() {
                    logService.logEvent("banner_ad_loaded")
                }

                override fun onAdFailedToLoad(p0: AdRequestError) {}

                override fun onAdClicked() {
                    logService.logEvent("banner_ad_clicked")
                }

                override fun onLeftApplication() {}

                override fun onReturnedToApplication() {}

                override fun onImpression(p0: ImpressionData?) {}

            })
            mBannerAdView?.loadAd(adRequest)
        }
        return mBannerAdView!!

    }

    /**
     * Personalization and the loader's extras are updated at once, at call time. The prefs read
     * and SDK start run only when the returned Observable is subscribed. It emits no items, only
     * onComplete.
     */
    override fun initConfig(isPersonalized: Boolean): Observable<Void> {
        adsPersonalized = isPersonalized
        adsLoader.setAdExtra(getAdExtra())
        return Observable.create { emitter ->
            appExecutors.diskIO()
                .execute {
                    // run in background. prefs doesnt support coroutines
                    val pref = context
                        .getSharedPreferences(GlobalConst.ADS_SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE)
                    // The stored disable flag is read on the disk executor and written to the
                    // field from that thread.
                    _isDisableAds = pref.getBoolean(SettingKeys.ADS_DISABLED, false)
                    val jsonString = pref.getString(SettingKeys.ADS_CONFIG, "")
                    // An empty or missing stored config leaves the current config in place.
                    if (jsonString != "") {
                        val gson = Gson()
                        try {
                            // A JSON syntax error is logged to Crashlytics and the previous config
                            // is kept. The config swap is posted to the main executor before the
                            // SDK start below is posted.
                            val j1 = gson.fromJson(jsonString, AdsConfig::class.java)
                            appExecutors.mainThread()
                                .execute {
                                    // call in main thread.
                                    config = j1
                                }
                        }catch (e: JsonSyntaxException){
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().log("event_code_25017")
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }

                    // the SDK is initialized on the main thread; completion follows its callback
                    appExecutors.mainThread().execute {
                        // Completion waits for the SDK's initialize callback, so subscribers know
                        // the SDK is ready once onComplete arrives.
                        MobileAds.initialize(context) {
                            emitter.onComplete()
                        }
                    }
                }

        }

    }

    override suspend fun initConnectAds(activity: Activity): AdsService.States {
        return initInterstitialAds(AdsTypes.CONNECT, activity)
    }

    override suspend fun initDisconnectAds(activity: Activity): AdsService.States {
        return initInterstitialAds(AdsTypes.DISCONNECT, activity)
    }

    suspend fun initPageAds(activity: Activity): AdsService.States {
        return initInterstitialAds(AdsTypes.PAGE, activity)
    }

    override suspend fun initPageAdsNow(activity: Activity): AdsService.States {
        return initInterstitialAdsNow(AdsTypes.PAGE, activity)
    }

    override suspend fun initStartAds(activity: Activity): AdsService.States {
        return initInterstitialAds(AdsTypes.START, activity)
    }

    override suspend fun initStartAdsNow(activity: Activity): AdsService.States {
        return initInterstitialAdsNow(AdsTypes.START, activity)
    }

    /**
     * Per-type load timeouts passed to initAd. PAGE gets 0, the same value the "now" paths use,
     * and unknown types fall back to 10000.
     */
    fun interstitialAdTimeout(type: String): Int {
        return when(type){
            AdsTypes.START -> {
                10000
            }
            AdsTypes.CONNECT -> {
                5000
            }
            AdsTypes.DISCONNECT -> {
                5000
            }
            AdsTypes.OPEN ->{
                10000
            }
            AdsTypes.PAGE -> {
                0
            }
            else -> {
                10000
            }
        }
    }

    /**
     * True if ads were disabled through setAdsDisables or stored prefs, or if the build's
     * IS_TESTING flag is set.
     */
    override fun isDisableAds(): Boolean {
        return _isDisableAds || BuildConfig.IS_TESTING.get()
    }

    /**
     * Three-way result: null means the user never made a choice, because the key was never
     * written. Otherwise the stored Boolean is returned.
     */
    override fun isPersonalized(): Boolean? {
        val pref = context
            .getSharedPreferences(GlobalConst.ADS_SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE)
        return if (pref.contains(SettingKeys.ADS_PERSONALIZED)){
            pref.getBoolean(SettingKeys.ADS_PERSONALIZED, false)
        }
        else{
            null
        }
    }
    /**
     * Disabling ads drops the native ad reference, so a later call after re-enabling builds a
     * fresh NativeAdYandex. Otherwise the one instance is reused, rebound to the Activity, and
     * loaded with a timeout of 15000.
     */
    override suspend fun loadNativeAd(activity: Activity): AdsService.States {
        if (isDisableAds()){
            nativeAd = null
            return States.ADS_SKIP
        }
        if (nativeAd == null)
            nativeAd = NativeAdYandex(
                activity,
                coroutineScope,
                adsLoader = nativeAdsLoader,
                )
        else
            nativeAd!!.setContext(activity)
        return nativeAd!!.loadAd(15000)
    }
    /**
     * After resetStart, exactly one call returns false and clears the flag. From then on the
     * result is the PAGE wrapper's loaded state.
     */
    fun pageAdsLoaded(activity: Activity): Boolean {
        return if (skipPageAds){
            skipPageAds = false
            false
        }else
            interstitialAdsLoaded(AdsTypes.PAGE, activity)
    }


    /**
     * apply() queues the write asynchronously. The in-memory flag changes after withContext
     * returns, on the caller's dispatcher.
     */
    override suspend fun setAdsDisables(v: Boolean) {
        // persist the flag on the IO dispatcher
        withContext(ioDispatcher){
            context.getSharedPreferences(
                GlobalConst.ADS_SHARED_PREFERENCE_KEY,
                Context.MODE_PRIVATE
            )
                .edit()
                .putBoolean(
                    SettingKeys.ADS_DISABLED,
                    v
                )
                .apply()
        }

        _isDisableAds = v
    }

    /**
     * Parse and store both run on the disk executor. The raw string is saved whether or not it
     * parsed. A parsed config replaces the field through a post to the main executor, so it is not
     * visible as soon as this method returns.
     */
    override fun setConfig(configString: String) {
        appExecutors.diskIO().execute{
            val gson = Gson()
            try {
                val j1 = gson.fromJson(configString, AdsConfig::class.java)
                appExecutors.mainThread()
                    .execute {
                        // call in main thread.
                        config = j1
                    }

            }catch (e: JsonSyntaxException){
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().log("event_code_25018")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            // run in background. prefs doesnt support coroutines
            context
                .getSharedPreferences(
                    GlobalConst.ADS_SHARED_PREFERENCE_KEY,
                    Context.MODE_PRIVATE
                )
                .edit()
                .putString(SettingKeys.ADS_CONFIG, configString)
                .apply()
        }

    }

    /**
     * Persists the choice, then rebuilds the extras bundle and hands it to the interstitial
     * loader, so later interstitial requests carry the new npa value.
     */
    override fun setPersonalized(v: Boolean) {
        context
            .getSharedPreferences(
                GlobalConst.ADS_SHARED_PREFERENCE_KEY,
                Context.MODE_PRIVATE
            )
            .edit()
            .putBoolean(SettingKeys.ADS_PERSONALIZED, v)
            .apply()
        adsPersonalized = v
        adsLoader.setAdExtra(getAdExtra())
    }


    /**
     * Takes any type string. Only the global disable flag is checked here, not adEnabled.
     */
    override suspend fun showAd(type: String, activity: Activity): AdsService.States {
        return showInterstitialAds(type, activity)
    }

    suspend fun showConnectAds(activity: Activity): AdsService.States {
        return showInterstitialAds(AdsTypes.CONNECT, activity)
    }

    override suspend fun showConnectAdsCompleteOnShown(activity: Activity): AdsService.States {
        return showInterstitialAdsCompleteOnShown(AdsTypes.CONNECT, activity)
    }

    override suspend fun showDisconnectAds(activity: Activity): AdsService.States {
        return showInterstitialAds(AdsTypes.DISCONNECT, activity)
    }

    override suspend fun showDisconnectAdsCompleteOnShown(activity: Activity): AdsService.States {
        return showInterstitialAdsCompleteOnShown(AdsTypes.DISCONNECT, activity)
    }

    override suspend fun showPageAds(activity: Activity): AdsService.States {
        return showInterstitialAds(AdsTypes.PAGE, activity)
    }

    suspend fun showPageAdsCompleteOnShown(activity: Activity): AdsService.States {
        return showInterstitialAdsCompleteOnShown(AdsTypes.PAGE, activity)
    }
    /**
     * Needs a prior loadNativeAd. Each call builds a new NativeBannerView and clears the container
     * before adding it, so only one native view is ever in the container. The wrapper's showAd
     * runs on the main dispatcher, and its result is awaited.
     */
    override suspend fun showNativeAd(
        activity: Activity,
        container: ViewGroup,
        template: TemplateView
    ): Boolean {
        if (nativeAd != null && !isDisableAds()){
            val nativeTemplate = NativeBannerView(
                activity
            )
            val nativeTemplateAppearance = NativeTemplateAppearance.Builder()
                .build()
            nativeTemplate.applyAppearance(nativeTemplateAppearance)
            container.removeAllViews()

            val layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // The view fills the container's width, and its height wraps the ad's content.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            nativeTemplate.layoutParams = layoutParams
            container.addView(nativeTemplate)

            return coroutineScope.async(mainDispatcher){
                 nativeAd!!.showAd(nativeTemplate)
            }.await()

        }
        // Reached when no native ad was loaded or ads are disabled. The container is then left
        // untouched.
        return false
    }

    /**
     * Each call makes a new RewardedAd with a timeout of 30000. The Observable emits exactly one
     * Boolean and then completes. It emits true only if the show step reports ADS_SHOWN.
     */
    override fun showRewardedAd(activity: Activity): Observable<Boolean> {
        val ad = RewardedAd(activity, logService, "123", number = 0, "rewarded", adExtra = getAdExtra(), timeout = 30000, appExecutors = appExecutors)
        val observable = Observable.create { emitter: ObservableEmitter<Boolean> ->
            val disposableList = ArrayList<Disposable>()
            val load = ad.initAd()
            disposableList.add(
                load.subscribe(
                    { state: AdsService.States? ->
                        if (state == AdsService.States.ADS_LOADED) {
                            val show: Observable<AdsService.States> = ad.show()
                            disposableList.add(
                                show.subscribe { it: AdsService.States? ->
                                    emitter.onNext(it == AdsService.States.ADS_SHOWN)
                                    emitter.onComplete()
                                }
                            )
                        } else if (state == AdsService.States.ADS_TIMEOUT || state == AdsService.States.ADS_SKIP) {
                            emitter.onNext(java.lang.Boolean.valueOf(false))
                            emitter.onComplete()
                        }
                    }
                ) { e: Throwable? ->
                    emitter.onNext(java.lang.Boolean.valueOf(false))
                    emitter.onComplete()
                }
            )
            // Disposing the subscriber's subscription disposes both the load and show
            // subscriptions collected in the list.
            emitter.setDisposable(
                Disposables.fromAction(
                    Action {
                        for (d in disposableList) {
                            d.dispose()
                        }
                    }
                )
            )
        }
        // subscribeOn places the load and show subscriptions on the main-thread executor.
        return observable
            .subscribeOn(
                Schedulers.from(
                    this.appExecutors.mainThread()
                )
            )
    }


    override suspend fun showStartAds(activity: Activity): AdsService.States {
        return showInterstitialAds(AdsTypes.START, activity)
    }

    override suspend fun showStartAdsCompleteOnShown(activity: Activity): AdsService.States {
        return showInterstitialAdsCompleteOnShown(AdsTypes.START, activity)
    }

    /**
     * Like the other loaded checks, this creates the START wrapper on first use.
     */
    fun startAdsLoaded(activity: Activity): Boolean {
        return interstitialAdsLoaded(AdsTypes.START, activity)
    }

    class AdsServiceException(message: String) : Exception(message)
}
