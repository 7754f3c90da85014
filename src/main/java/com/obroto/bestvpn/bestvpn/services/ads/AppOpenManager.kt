/*
 * Tracks the foreground activity and an ad object held in appOpenAd, loads that ad in fetchAd and
 * shows it when the process comes to the foreground. Construction injects the lateinit
 * dependencies and registers for activity callbacks and process lifecycle events, so
 * currentActivity follows started and resumed activities and onStart triggers showAdIfAvailable.
 * Progress is published on loadStateFlow and exposed read-only as observable. showAdIfAvailable
 * picks one of three paths: the START ad through adsService, a SHOWN shortcut when the open ad is
 * disabled or unavailable, or showing appOpenAd through showStartAds, which suspends until a
 * full-screen callback reports back.
 */
package com.obroto.bestvpn.bestvpn.services.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import ads.y0_2
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.internal.ads.dk_2
import com.google.android.gms.internal.ads.gf_2
import com.google.android.gms.internal.ads.hl_2
import com.google.android.gms.internal.ads.jl1
import com.google.android.gms.internal.ads.mk_2
import com.google.android.gms.internal.ads.mw
import com.google.android.gms.internal.ads.zzbdl
import com.google.android.gms.internal.ads.zzbdr
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.MyApplication
import com.obroto.bestvpn.bestvpn.services.AdsService
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface
import com.obroto.bestvpn.bestvpn.ui.loading.LoadingActivity
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher
import com.yandex.mobile.ads.common.AdActivity as Y_AdActivity
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow as c_2
import u5.f
import u5.l_2
import u5.m_2
import ads2.a_2
import z6.j_2

class AppOpenManager(app: Context) : LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Values carried by loadStateFlow: a successful load emits LOADED, completeShowAds resets to
     * EMPTY, and the skip and failure paths in showAdIfAvailable also emit SHOWN so observers can
     * move on without an ad.
     */
    enum class LoadState {
        EMPTY,
        LOADED,
        SHOWN
    }

    companion object {
        private const val LOG_TAG = "AppOpenManager"
        private const val AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    }

    /**
     * These lateinit fields are set by the inject call in init; adRequest, fetchAd and every show
     * path read them.
     */
    lateinit var adsService: AdsServiceInterface
    private var appOpenAd: a_2? = null
    lateinit var coroutineScope: CoroutineScope
    @IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher
    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher
    lateinit var appExecutors: AppExecutors

    private var loadCallback: a_2.a_3? = null

    /**
     * Starts at EMPTY; as a StateFlow it keeps only the latest value and drops an emission equal
     * to the current one, so two SHOWN emissions in a row reach collectors once.
     */
    private val loadStateFlow = MutableStateFlow(LoadState.EMPTY)
    val observable: c_2<LoadState> get() = loadStateFlow

    /**
     * Casts the constructor argument, so any Context that is not MyApplication throws
     * ClassCastException at construction.
     */
    private val app: MyApplication = app as MyApplication

    /**
     * Epoch milliseconds of the last successful load; while it is 0 the age check in isAdAvailable
     * fails, so no ad counts as available before a load.
     */
    private var loadTime: Long = 0

    /**
     * Set true when the ad reports it is showing and false on dismissal; a failed show leaves it
     * unchanged.
     */
    private var isShowingAd = false

    private var currentActivity: Activity? = null
    /**
     * True when the last stopped activity belonged to either ad SDK; showAdIfAvailable then skips
     * unless MainActivity is current, so closing an ad does not start another.
     */
    private var isPrevAdActivity = false

    /**
     * Injection runs first because adding the process observer can dispatch ON_START right away
     * when the app is already started, and onStart reads the injected adsService.
     */
    init {
        this.app.appComponent.inject(this)
        this.app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /** Builds the ad request. */
    private val adRequest: f get() {
        // A new request is built on every read, passing the extras from adsService to the builder.
        val aExtras = adsService.getAdExtra()
        val builder = f.a_2()
        builder.a(aExtras)
        return f(builder)
    }

    fun fetchAd() {
        // With the open ad switched off nothing is requested, but onAdLoaded still runs so the
        // loading screen is released as if a load had ended.
        if (!adsService.adEnabled(AdsService.AdsTypes.OPEN) || adsService.isDisableAds()) {
            onAdLoaded()
            return
        }

        // An ad loaded under four hours ago is kept and no new request is made.
        if (isAdAvailable()) {
            return
        }

        // Success and failure both end in the outer onAdLoaded, so the loading screen is released
        // either way; only success stores the ad and the time used for expiry.
        loadCallback = object : a_2.a_3() {

            /**
             * Called when an app open ad has loaded.
             *
             * @param ad the loaded app open ad.
             */
            override fun onAdLoaded(ad: a_2) {
                appOpenAd = ad
                loadTime = Date().time

                // Launched on ioDispatcher, so LOADED may reach collectors after the outer
                // onAdLoaded below has already run.
                coroutineScope.launch(ioDispatcher) {
                    loadStateFlow.emit(LoadState.LOADED)
                }

                this@AppOpenManager.onAdLoaded()
            }

            /**
             * Called when an app open ad has failed to load.
             *
             * @param loadAdError the error.
             */
            override fun onAdFailedToLoad(loadAdError: m_2) {
                // Nothing is emitted on failure, so loadStateFlow keeps its previous value.
                this@AppOpenManager.onAdLoaded()
            }
        }

        val adRequest = adRequest
        val callback = loadCallback!!

        j_2.i(app, "Context cannot be null.")
        j_2.i(adRequest, "AdRequest cannot be null.")
        val requestData = adRequest.a
        val adapterCreator = mw()
        // A RemoteException from this block is passed to y0_2.l and not rethrown, so fetchAd
        // returns normally.
        try {
            val adSize = zzbdl("interstitial_mb", 0, 0, false, 0, 0, null, false, false, false, false, true,
                false, false, false)
            val clientApi = mk_2.f.b
            val adManager = dk_2(clientApi, app, adSize, AD_UNIT_ID, adapterCreator).d(app, false) as hl_2?
            val orientation = zzbdr(1)
            // The callback is only handed over inside this branch; when d returns null no request
            // is sent.
            if (adManager != null) {
                adManager.p5(orientation)
                adManager.M5(gf_2(callback, AD_UNIT_ID))
                adManager.H4(jl1.e(app, requestData))
            }
        } catch (e: RemoteException) {
            y0_2.l("#007 Could not call remote method.", e)
        }
    }

    /**
     * With START enabled the START ad is shown through adsService and SHOWN returned, or EMPTY
     * when no activity is current. Otherwise, if appOpenAd can be shown, a producer on
     * mainDispatcher shows it and this call suspends in receive until the dismiss or failure
     * callback sends SHOWN.
     */
    suspend fun showStartAds(): LoadState {
        if (adsService.adEnabled(AdsService.AdsTypes.START)) {
            val activity = currentActivity ?: return LoadState.EMPTY

            adsService.showStartAds(activity)
            continueLoadActivity(currentActivity)
        }
        else {
            if (isShowingAd || !isAdAvailable()) {
                continueLoadActivity(currentActivity)
            }
            else {
                // Captured so the callbacks continue with the activity that showed the ad even if
                // currentActivity changes meanwhile.
                val curActivity = currentActivity
                // consume cancels the channel once receive returns, which also ends the producer
                // waiting in awaitClose.
                return coroutineScope.produce(mainDispatcher) {
                    val fullScreenContentCallback: l_2 =
                        object : l_2() {
                            // Dismissal clears the ad and starts a new fetch before reporting
                            // SHOWN to the waiting caller.
                            override fun onAdDismissedFullScreenContent() {
                                // Set the reference to null so isAdAvailable() returns false.
                                appOpenAd = null
                                isShowingAd = false
                                fetchAd()
                                launch(ioDispatcher) {
                                    send(LoadState.SHOWN)
                                    continueLoadActivity(curActivity)
                                }
                            }

                            // A failed show leaves appOpenAd and isShowingAd as they are but still
                            // sends SHOWN so the caller resumes.
                            override fun onAdFailedToShowFullScreenContent(adError: u5.a_2) {
                                launch(ioDispatcher) {
                                    send(LoadState.SHOWN)
                                    continueLoadActivity(curActivity)
                                }
                            }

                            override fun onAdShowedFullScreenContent() {
                                isShowingAd = true
                            }
                        }

                    if (curActivity is LoadingActivity) {
                        curActivity.isAdsShown = true
                    }

                    appOpenAd!!.a(fullScreenContentCallback)
                    appOpenAd!!.b(curActivity!!)
                    // Keeps the channel open until the callbacks have sent their value.
                    awaitClose()
                }.consume { receive() }
            }
        }

        // Reached by the START path and by the case where no open ad can be shown.
        return LoadState.SHOWN
    }

    fun continueLoadActivity(curActivity: Activity?) {
        if (curActivity is LoadingActivity) {
        }
    }

    /** Tells the loading screen that loading finished and tries to show the ad. */
    private fun onAdLoaded() {
        val activityWeakReference = currentActivity
        if (activityWeakReference is LoadingActivity) {
            activityWeakReference.onAdLoaded()
            showAdIfAvailable()
        }
    }

    /** Stops the loading screen from waiting for the app open ad. */
    private fun stopLoadActivity(curActivity: Activity?) {
        if (curActivity is LoadingActivity) {
            curActivity.cancelStartForWaitOpenAds()
        }
    }

    /** Check if ad was loaded more than n hours ago. */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // Example: loaded three hours ago gives 10,800,000 ms, below 4 × 3,600,000 = 14,400,000,
        // so true; exactly four hours gives false.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    fun completeShowAds() {
        // The reset to EMPTY is launched, so it lands after this method returns.
        coroutineScope.launch(ioDispatcher) {
            loadStateFlow.emit(LoadState.EMPTY)
        }
    }

    /** Check if ad exists and can be shown. */
    fun isAdAvailable(): Boolean {
        // Checks stop at the first false: open ads enabled, ads not disabled, an ad stored, and
        // its age under four hours.
        return adsService.adEnabled(AdsService.AdsTypes.OPEN) && !adsService.isDisableAds() && appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Process-level ON_START fires when the app's first activity starts, that is, when the app
        // comes to the foreground.
        showAdIfAvailable()
    }

    /** Shows the ad if one isn't already showing. */
    fun showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        val activityForListener = currentActivity
        val isLoadingActivity = activityForListener is LoadingActivity

        // The loading screen is left to the fetchAd and onAdLoaded path.
        if (isLoadingActivity) {
            return
        }
        else if (isPrevAdActivity && activityForListener !is MainActivity) {
            // Returning from an ad activity shows nothing unless MainActivity is now current.
            return
        }

        // START ads take priority over the open ad, and this branch always returns.
        val startEnabled = adsService.adEnabled(AdsService.AdsTypes.START)
        if (startEnabled) {
            if (isLoadingActivity) {
                stopLoadActivity(activityForListener)

                coroutineScope.launch(ioDispatcher) {
                     val startInitState = adsService.initStartAds(activityForListener!!)
                    if (startInitState == AdsService.States.ADS_SKIP) {
                        (activityForListener as LoadingActivity).isAdsShown = true
                        continueLoadActivity(activityForListener)
                        loadStateFlow.emit(LoadState.SHOWN)
                    }
                    else {
                        loadStateFlow.emit(LoadState.LOADED)
                    }
                }
            }
            else if (currentActivity is AdActivity || currentActivity is Y_AdActivity || activityForListener == null) {
                // Nothing is shown while an ad activity of either SDK is in front or no activity
                // is known.
                return
            }
            else {
                // Initialises and shows the START ad on ioDispatcher without touching
                // loadStateFlow.
                coroutineScope.launch(ioDispatcher) {
                    adsService.initStartAdsNow(activityForListener)
                    adsService.showAd(AdsService.AdsTypes.START, activityForListener)
                }
            }
            return
        }

        // Open ad disabled: report SHOWN so observers continue without an ad.
        if (!adsService.adEnabled(AdsService.AdsTypes.OPEN) || adsService.isDisableAds()) {
            if (isLoadingActivity) {
                (activityForListener as LoadingActivity).isAdsShown = true
            }

            coroutineScope.launch(ioDispatcher) {
                loadStateFlow.emit(LoadState.SHOWN)
            }
            continueLoadActivity(activityForListener)
            return
        }

        // No usable ad: request one for next time and report SHOWN now.
        if (isShowingAd || !isAdAvailable()) {
            Log.d(LOG_TAG, "Can not show ad.")
            fetchAd()
            coroutineScope.launch(ioDispatcher) {
                loadStateFlow.emit(LoadState.SHOWN)
            }
            continueLoadActivity(activityForListener)

            return
        }

        Log.d(LOG_TAG, "Will show ad.")
        stopLoadActivity(activityForListener)
        // showStartAds takes its open-ad path here because the START case returned above; its
        // result is emitted only after the ad is dismissed or fails.
        coroutineScope.launch(mainDispatcher) {
            loadStateFlow.emit(showStartAds())
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the reference when any activity is destroyed, not only the current one.
        currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        // Started and resumed both set it, so it follows the latest foreground activity.
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        // Only the most recently stopped activity counts.
        isPrevAdActivity = activity is AdActivity || activity is Y_AdActivity
    }
}
