/*
 * Builds and sends an AdMob native ad request on the main thread, then passes the result to the
 * base loader through successLoaded or failLoad. A native-ad listener stores the loaded ad in a
 * local variable. The general listener's onAdLoaded then reads that variable, attaches a
 * paid-event callback and hands the ad on, so success depends on the native callback having fired
 * first. Extras from setAdExtra go onto the request as AdMob network extras and can remove the
 * test device id. Each paid event becomes a revenue report sent through the log service.
 */
package com.obroto.bestvpn.bestvpn.services.ads

import admob.AdError
import admob.AdListener
import admob.AdLoader
import admob.RevenueInfo
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import ads.AppLog
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.ads.AdRequestBuilder
import com.google.android.gms.internal.ads.AdRequestData
import com.google.android.gms.internal.ads.AdRequestFactory
import com.google.android.gms.internal.ads.NativeAdLoadedListener
import com.google.android.gms.internal.ads.NativeAdOptionsParcel
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.services.LogService
import com.yandex.metrica.AdRevenue
import com.yandex.metrica.AdType
import java.util.Currency
import nativead.AdMobNativeAd

class NativeAdsLoader(
    private val context: Context,
    appExecutors: AppExecutors,
    private val adKey: String,
    private val logService: LogService
) : BaseAdsLoader<AdMobNativeAd>(appExecutors, logService, "goo_native") {

    /**
     * Starts as an empty Bundle, so requests carry network extras even before setAdExtra is
     * called.
     */
    private var adExtra: Bundle? =  Bundle()
    private var adFetchTime:Long = 0
    /**
     * These assignments run after the base class constructor has finished, replacing whatever
     * values the base holds for one loader.
     */
    init {
        MAX_LOAD_PROCESS_COUNT = 1
        MAX_ADS_LIVE_TIME_MINUTES = 60
    }

    override fun loadAdInstance() {
        // The callbacks below capture nativeAd from this block.
        appExecutors.mainThread().execute {
            val builder = AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")

            // Written by the native listener and read in onAdLoaded; if onAdLoaded sees null here,
            // neither successLoaded nor failLoad is called for this load.
            var nativeAd: AdMobNativeAd? = null
            val delegate = builder.delegate
            try {
                // A RemoteException is only logged, so loading continues without a native listener
                // and onAdLoaded would then find nativeAd null.
                delegate.addNativeAdListener(NativeAdLoadedListener { loadedAd ->
                    nativeAd = loadedAd
                })
            } catch (e: RemoteException) {
                AppLog.warn("Failed to add google native ad listener", e)
            }

            builder.withAdListener( object : AdListener() {
                override fun onAdFailedToLoad(adError: AdError) {
                    failLoad(adError.code, adError.message)
                }

                override fun onAdLoaded() {
                    // The paid-event listener is attached before successLoaded, so revenue from
                    // this ad is reported with this loader's log service.
                    nativeAd?.let { loadedAd ->
                        loadedAd.setOnPaidEventListener { adValue ->
                            reportRevenue(loadedAd, this@NativeAdsLoader, adValue)
                        }
                        successLoaded(loadedAd)
                    }
                }

            })


            // A failure here is logged and the request still goes out with the builder's existing
            // options.
            try {
                // Default native ad options
                delegate.setNativeAdOptions(
                    NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0)
                )
            } catch (e: RemoteException) {
                AppLog.warn("Failed to specify native ad options", e)
            }

            val adLoader = builder.build()
            val adRequestBuilder = AdRequestBuilder()
            val testDevices = adRequestBuilder.testDevices
            // The id is added unconditionally and removed below only when the extras ask for
            // emulator live ads.
            testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
            val extras = adExtra
            if (extras != null) {
                // The bundle is stored under the AdMob adapter's class name as its per-adapter
                // key.
                adRequestBuilder.networkExtras.putBundle(
                    AdMobAdapter::class.java.name,
                    extras
                )
                if (AdMobAdapter::class.java == AdMobAdapter::class.java) {
                    // Live ads on the emulator: stop treating it as a test device
                    if (extras.getBoolean("_emulatorLiveAds")) {
                        testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB")
                    }
                }
            }
            val adRequest = AdRequestData(adRequestBuilder)


            // A RemoteException here is logged and ends the load as failed.
            try {
                adLoader.loaderProxy.loadAd(
                    AdRequestFactory.createRequestParcel(adLoader.context, adRequest)
                )
            } catch (e: RemoteException) {
                AppLog.error("Failed to load ad.", e)
                // Code 0 is passed because a RemoteException carries no ad error code.
                failLoad(0, e.toString())
            }

        }
    }

    /**
     * Later loadAdInstance calls use this bundle; a load already posted reads adExtra only when
     * its main-thread block runs.
     */
    override fun setAdExtra(adExtra: Bundle) {
        this.adExtra = adExtra
    }

    companion object{
        /**
         * Static helper that takes the loader to reach its private logService; the amount,
         * currency code and precision come from the paid value, and the network, placement, type
         * and unit labels are fixed.
         */
        private fun reportRevenue(nativeAd: AdMobNativeAd, loader: NativeAdsLoader, adValue: RevenueInfo) {
            val responseInfo = adValue
            val adapterResponseInfo = nativeAd.responseInfo.adapterResponses.first()
            val params: MutableMap<String, String> = HashMap()
            val revenueValue = adValue.value
            // Currency.getInstance throws IllegalArgumentException for a code that is not a valid
            // ISO 4217 currency.
            val currency = Currency.getInstance(responseInfo.currency)
            val revenueBuilder: AdRevenue.Builder =
                AdRevenue.newBuilder(revenueValue, currency)
                    .withAdNetwork("ad_mob")
                    .withAdPlacementId("goo_native")
                    .withAdPlacementName("goo_native")
                    .withAdType(AdType.NATIVE)
                    .withAdUnitId("ca-app-pub-0000000000000000/0000000000")
                    .withAdUnitName("ca-app-pub-0000000000000000/0000000000")
                    .withPrecision(responseInfo.precision.toString(10))
                    .withPayload(params)
            loader.logService.revenueAdReport(revenueBuilder.build())
        }
    }

}
