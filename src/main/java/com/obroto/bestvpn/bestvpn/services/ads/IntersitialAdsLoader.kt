/*
 * Loads interstitial ads through InterstitialAd.load into the BaseAdsLoader queue, keeping up to
 * three ready for 60 minutes each. Each load builds a request carrying the stored extras, then
 * runs on the main thread, where the load callback reports success or failure to the base class. A
 * thrown exception is reported as a failure with code 0. Each loaded ad gets a paid-event listener
 * that sends its revenue to AppMetrica through logService.
 */
package com.obroto.bestvpn.bestvpn.services.ads

import android.content.Context
import android.os.Bundle
import c6.InterstitialAd
import c6.InterstitialAdLoadCallback
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.services.LogService
import com.yandex.metrica.AdRevenue
import com.yandex.metrica.AdType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import u5.AdRequest
import u5.LoadAdError
import java.util.Currency
import java.util.HashMap

class IntersitialAdsLoader(private val context: Context,
                           appExecutors: AppExecutors,private val adKey: String, private val logService: LogService) : BaseAdsLoader<InterstitialAd>(appExecutors,logService,"goo_inter") {

    /**
     * Kept apart from the base class's private extras; this is the copy loadAdInstance puts into
     * requests.
     */
    private var adExtra = Bundle();

    /**
     * Sets the same values as the base defaults: 3 loads and 60 minutes.
     */
    init {
        MAX_LOAD_PROCESS_COUNT = 3
        MAX_ADS_LIVE_TIME_MINUTES = 60
    }

    override fun loadAdInstance() {
        val adRequest = AdRequest.Builder()
        // The null check covers a load that arrives before this class's initializer has assigned
        // adExtra, as the base class's first load can.
        if (adExtra != null) adRequest.a(adExtra)
        val request = AdRequest(adRequest)
        // The in-flight count was already raised by loadAdInstanceStart, so each path in this task
        // ends in successLoaded or failLoad.
        appExecutors.mainThread().execute {
            try {
                InterstitialAd.load(context, adKey, request, object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        // report paid impressions to AppMetrica
                        interstitialAd.setOnPaidEventListener { adValue ->
                            val adUnitId = interstitialAd.adUnitId
                            val adapterResponse = interstitialAd.responseInfo.adapterResponses.first()
                            val payload = HashMap<String, String>()
                            val currency = Currency.getInstance(adValue.currencyCode)
                            // Revenue is passed in micros with the currency looked up from the
                            // reported code, and the precision type is sent as its decimal string,
                            // so 3 becomes "3".
                            val revenue = AdRevenue.newBuilder(adValue.valueMicros, currency)
                                .withAdNetwork("ad_mob")
                                .withAdPlacementId("goo_inter")
                                .withAdPlacementName("goo_inter")
                                .withAdType(AdType.INTERSTITIAL)
                                .withAdUnitId(adUnitId)
                                .withAdUnitName(adUnitId)
                                .withPrecision(adValue.precisionType.toString(10))
                                .withPayload(payload)
                                .build()
                            logService.revenueAdReport(revenue)
                        }
                        // The ad is queued only after its revenue listener is attached, so any ad
                        // taken from the queue already reports paid events.
                        successLoaded(interstitialAd)
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        failLoad(adError.code, adError.message)
                    }
                })
            } catch (e: Exception) {
                // A synchronous exception from load counts as a failure with code 0, so the
                // in-flight slot is released and back-off applies.
                FirebaseCrashlytics.getInstance().log("event_code_25000")
                FirebaseCrashlytics.getInstance().recordException(e)
                failLoad(0, e.toString())
            }
        }
    }

    /**
     * Replaces the extras for later requests; requests already built keep the old bundle.
     */
    override fun setAdExtra(adExtra: Bundle){
        this.adExtra = adExtra;
    }

}
