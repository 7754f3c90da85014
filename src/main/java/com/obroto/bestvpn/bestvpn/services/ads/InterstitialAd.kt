/*
 * Wraps one full-screen ad taken from adsLoader and tracks whether it is loaded, fresh and already
 * shown. initAd fetches an instance on ioDispatcher and stores it with its load time, and isLoaded
 * accepts it for four hours. show and showCompleteOnShown register ad callbacks on mainDispatcher,
 * then display the ad once the hosting AppCompatActivity is started, suspending until a callback
 * reports the outcome. Opening the ad drops the stored instance, so each instance is shown at most
 * once and initAd must run again before the next show.
 */
package com.obroto.bestvpn.bestvpn.services.ads

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import c6.InterstitialAd as GmsInterstitialAd
import com.google.firebase.crashlytics.FirebaseCrashlytics

import com.obroto.bestvpn.bestvpn.services.AdsService
import com.obroto.bestvpn.bestvpn.services.LogService

import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class InterstitialAd(
    context: Context,
    private val logService: LogService,
    private val number: Int,
    private val name: String,

    private val coroutineScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val adsLoader: AdsLoader<GmsInterstitialAd>
) : InterstitialAdInterface {

    private var mInterstitialAd: GmsInterstitialAd? = null
    private var mAdShown = false
    private var mIsLoaded = false
    private var context: Context
    private var loadTime: Long = 0

    init {
        this.context = context
    }

    override suspend fun initAd(timeout: Int): AdsService.States {
        // An ad that is loaded but not yet shown is reused without asking the loader again.
        if (mIsLoaded && !mAdShown) {
            return AdsService.States.ADS_LOADED
        }

        mIsLoaded = false
        mAdShown = false

        val result = coroutineScope.async(ioDispatcher) {
            try {
                // A timeout of 0 takes whatever the loader has at once; any other value waits up
                // to that many milliseconds, so 3000 waits at most three seconds.
                if (timeout != 0) {
                    adsLoader.getAdsInstance(timeout.toLong(), TimeUnit.MILLISECONDS)
                } else {
                    adsLoader.getAdsInstanceNow()
                }
            } catch (e: InterruptedException) {
                null
            }
        }.await()

        if (result == null) {
            // Resetting loadTime to 0 keeps the freshness check in isLoaded failing until a later
            // load succeeds.
            loadTime = 0L
            cancelLoad()
            return AdsService.States.ADS_TIMEOUT
        } else {
            mInterstitialAd = result.instance as GmsInterstitialAd
            mIsLoaded = true
            loadTime = result.loadTime
            return AdsService.States.ADS_LOADED
        }
    }

    override suspend fun isShown(): Boolean {
        return mAdShown
    }

    /**
     * The age is the current epoch time minus loadTime. When loadTime is 0, the age equals the
     * whole epoch time, so the result is false for any realistic numHours.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    override fun cancelLoad() {
        mAdShown = false
    }

    override fun isLoaded(): Boolean {
        if (mInterstitialAd == null) return false

        // Four hours is 14,400,000 ms, and an older ad counts as not loaded even while mIsLoaded
        // is true.
        val wasLessThanNHoursAgo = wasLoadTimeLessThanNHoursAgo(4)
        return wasLessThanNHoursAgo && mIsLoaded
    }

    override fun setActivity(activity: Activity) {
        context = activity
    }


    override suspend fun show(): AdsService.States {
        if (mInterstitialAd == null) return AdsService.States.ADS_SKIP

       // The continuation is resumed by the ad callbacks, not by the launched coroutine: dismissal
       // gives ADS_SHOWN and a show failure gives ADS_SKIP.
       return suspendCancellableCoroutine {continuation->
            coroutineScope.launch(mainDispatcher) {
               mInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                   override fun onAdShowedFullScreenContent() {
                       onAdOpened()
                   }
                   override fun onAdDismissedFullScreenContent() {
                       onAdClosed()
                       continuation.resume(AdsService.States.ADS_SHOWN)
                   }
                   override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                       onAdClosed()
                       continuation.resume(AdsService.States.ADS_SKIP)
                   }
               })

               // launchWhenStarted delays the show until the activity reaches STARTED. If show
               // throws, the isActive check resumes with ADS_SKIP only if no callback has already
               // resumed the continuation.
               if (context is AppCompatActivity) {
                   (context as AppCompatActivity).lifecycleScope.launchWhenStarted {
                       try {
                           mInterstitialAd?.show(context as Activity)
                       } catch (e: Throwable) {
                           FirebaseCrashlytics.getInstance().log("event_code_25001")
                           FirebaseCrashlytics.getInstance().recordException(e)
                           if (continuation.isActive) continuation.resume(AdsService.States.ADS_SKIP)
                       }
                   }
               }
           }
        }
    }

    // Resumes as soon as the ad is shown instead of waiting for it to be dismissed.
    override suspend fun showCompleteOnShown(): AdsService.States {
        if (mInterstitialAd == null){
            return AdsService.States.ADS_SKIP
        }

        return suspendCancellableCoroutine { continuation->
            coroutineScope.launch(mainDispatcher) {
                mInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    // The caller resumes with ADS_SHOWN here, before the ad is dismissed, and the
                    // later dismissal only logs and clears mAdShown.
                    override fun onAdShowedFullScreenContent() {
                        continuation.resume(AdsService.States.ADS_SHOWN)
                        onAdOpened()
                    }
                    override fun onAdDismissedFullScreenContent() {
                        onAdClosed()
                    }
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        onAdClosed()
                        continuation.resume(AdsService.States.ADS_SKIP)
                    }
                })

                if (context is AppCompatActivity){

                    (context as AppCompatActivity).lifecycleScope.launchWhenStarted {
                        try {
                            mInterstitialAd?.show(context as Activity)
                        } catch (t: Throwable) {
                            FirebaseCrashlytics.getInstance().log("event_code_25001_2")
                            FirebaseCrashlytics.getInstance().recordException(t)
                            if (continuation.isActive) continuation.resume(AdsService.States.ADS_SKIP)
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds the event name from number and name, so number 2 with name "home" logs
     * "a2_6_home_closed".
     */
    internal fun onAdClosed() {
        mAdShown = false
        val name =
            String.format(Locale.ENGLISH, "a%d_6_%s_closed", number, name)
        logService.logEvent(name)
    }

    /**
     * Clears the instance and load state so that isLoaded returns false and the next initAd
     * fetches a new ad. With number 2 and name "home", this logs "a2_3_home_opened".
     */
    internal fun onAdOpened() {
        mAdShown = true
        loadTime = 0
        mIsLoaded = false
        mInterstitialAd = null
        val name =
            String.format(Locale.ENGLISH, "a%d_3_%s_opened", number, name)
        logService.logEvent(name)
    }
}
