/*
 * Wraps one rewarded ad in cold RxJava Observables: initAd loads an ad, or reuses a cached one,
 * and emits loading, loaded or timeout states, while show displays the cached ad and emits shown
 * or skip states. The load callback fills mRewardedAd, isLoaded and loadTime, and the show
 * callbacks clear them again. A cached ad counts as usable only for four hours after loadTime. A
 * main-thread Handler posts ADS_TIMEOUT unless a load callback cancels it first. show needs a
 * prior successful load and an Activity set through setActivity.
 */
package com.obroto.bestvpn.bestvpn.services.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException

import ads.AdLogger

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.ads.jl1
import com.google.android.gms.internal.ads.um_2
import com.google.android.gms.internal.ads.vm_2
import com.google.android.gms.internal.ads.x10
import com.google.android.gms.internal.ads.y10
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.services.AdsService
import com.obroto.bestvpn.bestvpn.services.LogService

import io.reactivex.plugins.RxJavaPlugins as ErrorHandler

import i6.LoadedRewardedAd
import i6.RewardItem
import i6.RewardedAdLoadCallback

import io.reactivex.Observable

import java.util.Date
import java.util.Locale

import io.reactivex.ObservableEmitter as Emitter

import u5.AdError
import u5.FullScreenContentCallback
import u5.OnUserEarnedRewardListener
import u5.ShowAdError

import z6.Preconditions

 class RewardedAd constructor(
             private var context: Context,
             private val logService: LogService,
             private val adKey: String,
             private val number: Int,
             private val name: String,
             private val adExtra: Bundle,
             private val timeout: Int,
             private val appExecutors: AppExecutors
 ) {
    /**
     * The ad object returned by the last successful load. It is cleared once the ad opens, so it
     * cannot be shown twice.
     */
    private var mRewardedAd: LoadedRewardedAd? = null
      private var isLoaded: Boolean = false
      private var mAdShown: Boolean = false
      /**
       * Epoch milliseconds of the last successful load or reuse. It is reset to 0 on failure or
       * opening, which makes the four-hour age check fail.
       */
      private var loadTime: Long = 0
      private var activity: Activity? = null
      private var needLoadNext = false
      /**
       * Runs on the main looper. Its only queued task is the load timeout.
       */
      private var timeoutHandler: Handler = Handler(Looper.getMainLooper())
      /**
       * The emitter of the most recent initAd subscription.
       */
      private var subscriber: Emitter<AdsService.States>? = null

      private fun loadAd(emitter: Emitter<AdsService.States>) {
            this.subscriber = emitter
            emitter.onNext(AdsService.States.ADS_LOADING)
            // A new request goes out only when no fresh ad is loaded or the loaded ad was already
            // shown. Otherwise the cached ad is reused and ADS_LOADED is emitted right away below.
            if (!isLoaded() || mAdShown) {
                  // These flags are cleared before a new request so that stale state cannot report
                  // the old ad as loaded while the request is pending.
                  isLoaded = false
                  mAdShown = false
                  // Builds the ad request; the emulator test device is dropped when live ads are asked for
                  val builder = um_2()
                  val testDevices = builder.d
                  testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
                  builder.b.putBundle(AdMobAdapter::class.java.name, adExtra)
                  // When the caller's extras set _emulatorLiveAds to true, the test device entry
                  // is taken out again.
                  if (AdMobAdapter::class.java == AdMobAdapter::class.java && adExtra.getBoolean("_emulatorLiveAds")) {
                        testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB")
                  }
                  val adRequest = vm_2(builder)
                  val listener = getAdsListener(emitter, number, name)
                  Preconditions.checkNotNull(context, "Context cannot be null.")
                  Preconditions.checkNotNull(adKey, "AdUnitId cannot be null.")
                  Preconditions.checkNotNull(listener, "LoadCallback cannot be null.")
                  val loader = x10(context, adKey)
                  try {
                        val adLoader = loader.a
                        if (adLoader != null) {
                              adLoader.B3(jl1.e(loader.b, adRequest), y10(listener, loader))
                        }
                  } catch (e: RemoteException) {
                        AdLogger.log("#007 Could not call remote method.", e)
                  }
            }
            if (isLoaded) {
                  loadTime = Date().time
                  emitter.onNext(AdsService.States.ADS_LOADED)
            } else {
                  // timeout is in milliseconds. For example, a value of 10000 ends the
                  // subscription with ADS_TIMEOUT after ten seconds if no load callback arrives.
                  timeoutHandler.postDelayed({
                        timeoutSubscriber(emitter)
                  }, timeout.toLong())
            }
      }

      private fun getAdsListener(emitter: Emitter<AdsService.States>, number: Int, name: String): RewardedAdLoadCallback {
            return object : RewardedAdLoadCallback() {
                  override fun onAdLoaded(ad: LoadedRewardedAd) {
                        // Cancels the pending timeout, so a late ADS_TIMEOUT does not follow
                        // ADS_LOADED.
                        timeoutHandler.removeCallbacksAndMessages(null)
                        mRewardedAd = ad
                        isLoaded = true
                        loadTime = Date().time
                        emitter.onNext(AdsService.States.ADS_LOADED)
                  }

                  override fun onAdFailedToLoad(loadError: AdError) {
                      timeoutHandler.removeCallbacksAndMessages(null)
                      // A failed load makes isLoaded() return false, even if an older ad object is
                      // still held.
                      loadTime = 0

                      val bundle = Bundle()
                      bundle.putString("error", loadError.message)
                      // For example, number 2 and name "reward" produce the event name
                      // "a2_2_reward_fail".
                      logService.analyticLog(String.format(
                              Locale.ENGLISH, "a%d_2_%s_fail", number, name), bundle)
                      val exception = AdsService.AdsServiceException(loadError.message)
                      // tryOnError returns false when the subscriber is already disposed. The
                      // error then goes to the global RxJava error handler instead of being lost.
                      if (!emitter.tryOnError(exception)) {
                          ErrorHandler.onError(exception)
                      }
                      emitter.onComplete()
                  }
            }
      }



    /**
     * Shows the loaded ad.
     */
    private fun showAd(emitter: Emitter<AdsService.States>) {
        // Calling show before a successful load emits ADS_SKIP and returns without calling show on
        // any ad.
        if (mRewardedAd == null) {
            emitter.onNext(AdsService.States.ADS_SKIP)
            return
        }
        mRewardedAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                logService.logEvent(String.format(
                        Locale.ENGLISH, "a%d_6_%s_closed", number, name))
                // If the reward listener already completed the emitter, this onNext and onComplete
                // are ignored. A user who closes early therefore sees ADS_SKIP, and one who earned
                // the reward sees ADS_SHOWN.
                emitter.onNext(AdsService.States.ADS_SKIP)
                emitter.onComplete()
            }

            override fun onAdFailedToShowFullScreenContent(adError: ShowAdError?) {
                // Called when ad fails to show.
                timeoutHandler.removeCallbacksAndMessages(null)
                loadTime = 0
                val bundle = Bundle()
                bundle.putString("error", adError.toString())
                logService.analyticLog(String.format(
                        Locale.ENGLISH, "a%d_2_%s_fail", number, name), bundle)
                val exception = AdsService.AdsServiceException(adError.toString())
                if (!emitter.tryOnError(exception)) {
                    ErrorHandler.onError(exception)
                }
                emitter.onComplete()
            }

            override fun onAdShowedFullScreenContent() {
                // Marking the ad shown makes the next loadAd send a fresh request instead of
                // reusing this one.
                mAdShown = true
                loadTime = 0
                logService.logEvent(String.format(
                        Locale.ENGLISH, "a%d_3_%s_opened", number, name))
                mRewardedAd = null
            }
        })
        // The context must be an Activity here, normally set through setActivity, or the cast
        // throws ClassCastException.
        mRewardedAd!!.show(
                context as Activity,
                object : OnUserEarnedRewardListener {
                    override fun onUserEarnedReward(rewardItem: RewardItem) {
                        logService.logEvent(String.format(
                                Locale.ENGLISH, "a%d_6_%s_erned_reward", number, name))
                        emitter.onNext(AdsService.States.ADS_SHOWN)
                        emitter.onComplete()
                    }
                })
        // The custom transition is applied right after show is requested.
        if (context is Activity) {
            val activity = context as Activity
            activity.overridePendingTransition(R.anim.in_right, R.anim.fade_out)
        }
    }

    fun initAd(): Observable<AdsService.States> {
        // Each subscription calls loadAd again, so subscribing twice can send two requests.
        return Observable.create<AdsService.States> { subscriber -> loadAd(subscriber) }
       }

      private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            // With loadTime at 0, the difference is the full epoch time, so the check fails. With
            // 4 hours, the limit is 14,400,000 ms.
            val dateDifference = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            return dateDifference < numMilliSecondsPerHour * numHours
      }

      fun isLoaded(): Boolean {
            // All three must hold: an ad object exists, it is younger than four hours, and the
            // load flag is set.
            return if (mRewardedAd == null) {
                  false
            } else wasLoadTimeLessThanNHoursAgo(4) && isLoaded
      }

      private fun timeoutSubscriber(emitter: Emitter<AdsService.States>) {
            emitter.onNext(AdsService.States.ADS_TIMEOUT)
            emitter.onComplete()
      }

      fun show():Observable<AdsService.States> {
            // Nothing happens until the returned Observable is subscribed, and each subscription
            // calls showAd.
            return Observable.create<AdsService.States> { subscriber -> showAd(subscriber) }

      }

      fun isShown():Boolean {
            // Set true once an ad opens, and reset only when loadAd sends a new request.
            return this.mAdShown
      }

      fun setActivity(activity: Activity) {
            // Replaces the load context too, so later requests are built with this Activity.
            this.context = activity
      }

      fun setNeedLoadNext(needLoadNext: Boolean) {
            this.needLoadNext = needLoadNext
      }
}
