/*
 * Wraps one preloaded Yandex interstitial ad. initAd takes a ready instance from the AdsLoader on
 * the IO dispatcher. show and showCompleteOnShown then attach an event listener, display the ad
 * once the hosting AppCompatActivity is resumed, and suspend until a callback resumes them with a
 * state. The open and close callbacks publish to the shared adsShown flow in AdsGlobalObj and log
 * events. mInterstitialAd, mIsLoaded, mAdShown and loadTime are shared by all these paths, and
 * show or showCompleteOnShown return ADS_SKIP unless an earlier initAd stored an instance.
 */
package com.obroto.bestvpn.bestvpn.services.ads

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obroto.bestvpn.bestvpn.services.AdsService
import com.obroto.bestvpn.bestvpn.services.AdsService.States.ADS_LOADED
import com.obroto.bestvpn.bestvpn.services.AdsService.States.ADS_SHOWN
import com.obroto.bestvpn.bestvpn.services.AdsService.States.ADS_SKIP
import com.obroto.bestvpn.bestvpn.services.AdsService.States.ADS_TIMEOUT
import com.obroto.bestvpn.bestvpn.services.LogService
import com.obroto.bestvpn.bestvpn.utils.AdsGlobalObj
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class InterstitialAdYandex(
    private var context: Context,
    private val logService: LogService,
    private val number: Int,
    private val name: String,
    private val coroutineScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val adsLoader: AdsLoader<InterstitialAd>,
    private val adsGlobalObj: AdsGlobalObj
) : InterstitialAdInterface {

    /**
     * Instance taken from the loader; set back to null in onAdOpened, so a single load can be
     * displayed only once.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * True from a successful initAd until the ad opens or initAd runs again.
     */
    private var mIsLoaded = false
    private var mAdShown = false
    /**
     * Load timestamp in epoch milliseconds, copied from the loader's result; reset to 0 on timeout
     * or after opening.
     */
    private var loadTime: Long = 0

    /**
     * Returns ADS_LOADED at once when a loaded ad has not yet been shown, so repeated calls do not
     * pull a second instance from the loader.
     */
    override suspend fun initAd(timeout: Int): AdsService.States {
        if (mIsLoaded && !mAdShown)
            return ADS_LOADED
        mIsLoaded = false
        mAdShown = false
        val adInstance = coroutineScope.async(ioDispatcher) {
            try {
                // A timeout of 0 takes whatever instance is available now instead of waiting.
                if (timeout != 0)
                    adsLoader.getAdsInstance(timeout.toLong(), TimeUnit.MILLISECONDS)
                else {
                    adsLoader.getAdsInstanceNow()
                }
            } catch (e: InterruptedException) {
                null
            }
        }.await()
        // A null result, whether from the loader or an interrupted wait, reports ADS_TIMEOUT.
        if (adInstance == null) {
            loadTime = 0
            cancelLoad()
            return ADS_TIMEOUT
        }
        mInterstitialAd = adInstance.instance
        mIsLoaded = true
        loadTime = adInstance.loadTime
        return ADS_LOADED
    }


    /**
     * True right after onAdOpened set mAdShown; otherwise it suspends for the first value of the
     * global adsShown flow.
     */
    override suspend fun isShown(): Boolean = if (!mAdShown) adsGlobalObj.adsShown.first() else true



    /**
     * Example: numHours 4 gives a limit of 14,400,000 ms, so an ad loaded 3 hours ago (10,800,000
     * ms) passes. With loadTime 0 the difference is the whole epoch time, so it fails.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000L
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Only resets mAdShown; the instance, mIsLoaded and loadTime are left unchanged.
     */
    override fun cancelLoad() {
        mAdShown = false
    }


    /**
     * Requires all three: a stored instance, mIsLoaded, and a load less than 4 hours old.
     */
    override fun isLoaded(): Boolean {
        return if (mInterstitialAd == null) false else wasLoadTimeLessThanNHoursAgo(4) && mIsLoaded
    }

    /**
     * The ad is displayed only when this context is an AppCompatActivity.
     */
    override fun setActivity(activity: Activity) {
        context = activity
    }


    /**
     * Suspends until the ad is dismissed, which gives ADS_SHOWN, or until show throws, which gives
     * ADS_SKIP.
     */
    override suspend fun show() = if (mInterstitialAd == null) ADS_SKIP
    else {
        suspendCancellableCoroutine<AdsService.States> { continuation ->
            coroutineScope.launch(mainDispatcher) {
                // The listener is installed on the main dispatcher before show is called, so the
                // open and dismiss callbacks are in place.
                mInterstitialAd?.setInterstitialAdEventListener(object :
                    InterstitialAdEventListener {
                    override fun onAdLoaded() {
                        // Called when ad is loaded.
                    }

                    override fun onAdFailedToLoad(error: AdRequestError) {
                        // Called when an InterstitialAd failed to load with an error.
                    }

                    override fun onAdShown() {
                        coroutineScope.launch(mainDispatcher) {
                            onAdOpened()
                        }
                    }

                    override fun onAdDismissed() {
                        coroutineScope.launch(mainDispatcher) {
                            onAdClosed()
                        }
                        // Skips the resume if the continuation has already completed or been
                        // cancelled, so it is never resumed twice.
                        if (!continuation.isActive) return
                        continuation.resume(ADS_SHOWN)
                    }

                    override fun onAdClicked() {
                        // Called when a click is recorded for an ad.
                    }

                    override fun onLeftApplication() {
                        // Called when the user leaves the application.
                    }

                    override fun onReturnedToApplication() {
                        // Called when the user returns to the application.
                    }

                    override fun onImpression(data: ImpressionData?) {
                        // Called when an impression is recorded for an ad.
                    }
                })
                // launchWhenResumed postpones the call to show until the activity is in the
                // resumed state.
                if (context is AppCompatActivity)
                    (context as AppCompatActivity).lifecycleScope.launchWhenResumed {
                        try {
                            mInterstitialAd?.show()
                        } catch (e: Throwable) {
                            FirebaseCrashlytics.getInstance().log("event_code_25001")
                            FirebaseCrashlytics.getInstance().recordException(e)
                            // Resumes with ADS_SKIP only if no callback has resumed the
                            // continuation already.
                            if (continuation.isActive) continuation.resume(ADS_SKIP)
                        }
                    }
            }
        }
    }


    /**
     * Unlike show, this returns as soon as the ad appears on screen instead of waiting for it to
     * be dismissed.
     */
    override suspend fun showCompleteOnShown() = if (mInterstitialAd == null) {
        ADS_SKIP
    } else {
        suspendCancellableCoroutine<AdsService.States> { continuation ->
            coroutineScope.launch(mainDispatcher) {
                mInterstitialAd?.setInterstitialAdEventListener(object :
                    InterstitialAdEventListener {
                    override fun onAdLoaded() {
                        // Called when ad is loaded.
                    }

                    override fun onAdFailedToLoad(error: AdRequestError) {
                        // Called when an InterstitialAd failed to load with an error.
                    }

                    override fun onAdShown() {
                        // The caller resumes with ADS_SHOWN while the ad is still on screen; the
                        // open bookkeeping runs afterwards on the main dispatcher.
                        continuation.resume(ADS_SHOWN)
                        coroutineScope.launch(mainDispatcher) { onAdOpened() }
                    }

                    override fun onAdDismissed() {
                        // The close event is still published and logged, although the caller has
                        // already continued.
                        coroutineScope.launch(mainDispatcher) { onAdClosed() }
                    }

                    override fun onAdClicked() {
                        // Called when a click is recorded for an ad.
                    }

                    // Leaving the application runs the close bookkeeping, and it ends the wait
                    // with ADS_SKIP if onAdShown has not already resumed it.
                    override fun onLeftApplication() {
                        // Called when the user leaves the application.
                        coroutineScope.launch(mainDispatcher) { onAdClosed() }
                        if (!continuation.isActive) return
                        continuation.resume(ADS_SKIP)
                    }

                    override fun onReturnedToApplication() {
                        // Called when the user returns to the application.
                    }

                    override fun onImpression(data: ImpressionData?) {
                        // Called when an impression is recorded for an ad.
                    }
                })

                if (context is AppCompatActivity) (context as AppCompatActivity).lifecycleScope.launchWhenResumed {
                    try {
                        mInterstitialAd?.show()
                    } catch (e: Throwable) {
                        FirebaseCrashlytics.getInstance().log("event_code_25056")
                        FirebaseCrashlytics.getInstance().recordException(e)
                        if (continuation.isActive) continuation.resume(ADS_SKIP)

                    }
                }

            }
        }
    }


    /**
     * Consumes the ad. Afterwards isLoaded is false and both show methods return ADS_SKIP until
     * initAd stores another instance. Example: number 2 and name "main" give "a2_3_main_opened".
     */
    private suspend fun onAdOpened() {
        adsGlobalObj.adsShown.emit(true)
        mAdShown = true
        loadTime = 0
        mIsLoaded = false
        mInterstitialAd = null
        val eventName = String.format(Locale.ENGLISH, "a%d_%d_%s_opened", number, 3, name)
        logService.logEvent(eventName)
    }

    /**
     * Clears only the shown flag and leaves the consumed instance null. Example: number 2 and name
     * "main" give "a2_6_main_closed".
     */
    private suspend fun onAdClosed() {
        adsGlobalObj.adsShown.emit(false)
        mAdShown = false
        val eventName = String.format(Locale.ENGLISH, "a%d_%d_%s_closed", number, 6, name)
        logService.logEvent(eventName)
    }
}
