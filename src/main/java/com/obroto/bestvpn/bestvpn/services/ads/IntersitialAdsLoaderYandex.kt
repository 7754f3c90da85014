/*
 * Loads Yandex Mobile Ads interstitials into the BaseAdsLoader queue, but only once an activity
 * has been supplied, since each ad is constructed from it. The limit starts at 0, so timer-driven
 * refills start nothing until setActivity raises it to 1 for a LoadingActivity or 2 otherwise and
 * starts that many loads directly. Each load runs on the main thread and reports to the base class
 * through the event listener, with exceptions counted as failures with code 0. Request extras are
 * ignored.
 */
package com.obroto.bestvpn.bestvpn.services.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.services.LogService
import com.obroto.bestvpn.bestvpn.ui.loading.LoadingActivity
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.internal.Ref

class IntersitialAdsLoaderYandex(private val context: Context,
                                 appExecutors: AppExecutors, private val adKey: String, private val logService: LogService) : BaseAdsLoader<InterstitialAd>(appExecutors,logService,"ya_inter") {

    private var TAG = "IntersitialAdsLoaderYandex"

    /**
     * Written on the main thread by setActivity and read there by loadAdInstance; the latest
     * activity is used for every later load.
     */
    private var activity: Activity? = null;

    override fun setAdExtra(adExtra: Bundle) {
    }

    init {
        // With 0, execLoadProcess returns at once. A load the base class starts before this line
        // runs reaches loadAdInstance with no activity and is cancelled.
        MAX_LOAD_PROCESS_COUNT = 0
        MAX_ADS_LIVE_TIME_MINUTES = 60
    }

    override fun loadAdInstance() {
        if (appExecutors == null) {failLoad(0,"executor is null"); return;}
        val request = AdRequest.Builder().build()
        appExecutors.mainThread().execute {
            // an ad can only be created once an activity is known
            if (activity == null) {
                // Releases the slot loadAdInstanceStart took, without counting an error or
                // starting back-off.
                loadCanceled()
                return@execute
            }
            try {
                val interstitialAd = InterstitialAd(activity!!)
                interstitialAd.setAdUnitId(adKey)
                interstitialAd.setInterstitialAdEventListener(object : InterstitialAdEventListener {
                    override fun onAdLoaded() {
                        // Only loaded and failed events feed the base class's success and failure
                        // paths; the remaining events do nothing here.
                        successLoaded(interstitialAd)
                    }

                    override fun onAdFailedToLoad(adError: AdRequestError) {
                        failLoad(adError.code, adError.description)
                    }

                    override fun onAdShown() {}

                    override fun onAdDismissed() {}

                    override fun onAdClicked() {}

                    override fun onLeftApplication() {}

                    override fun onReturnedToApplication() {}

                    override fun onImpression(impressionData: ImpressionData?) {}
                })
                interstitialAd.loadAd(request)
            } catch (e: Exception) {
                // A thrown exception becomes failLoad with code 0, so the slot is released and
                // back-off applies.
                FirebaseCrashlytics.getInstance().log("event_code_25000")
                FirebaseCrashlytics.getInstance().recordException(e)
                failLoad(0, e.toString())
            }
        }
    }

    /**
     * Stores the activity on the main thread, then on the network executor sets the limit and
     * starts that many loads. These starts skip the queue-size, in-flight, error and back-off
     * checks of execLoadProcess, so each call starts more loads.
     */
    public fun setActivity(activity: Activity) {
        Log.d(TAG,"setActivity");
        appExecutors.mainThread().execute {

            this.activity = activity;

            // Carries the count chosen on the main thread into the network task: 1 for a
            // LoadingActivity, 2 for any other activity.
            val loadCount = Ref.IntRef();

            loadCount.element = 2;

            if (activity is LoadingActivity) loadCount.element = 1;

            appExecutors.networkIO().execute({
                val finalCount = loadCount.element;
                MAX_LOAD_PROCESS_COUNT = finalCount;

                for (i in 1..finalCount) {
                    loadAdInstanceStart()
                }

            });

        }
    }

}
