/*
 * Requests one Yandex native ad on the main thread, using the loader's ad key and a fixed
 * preferred size, and reports the outcome through successLoaded or failLoad. SDK load errors pass
 * on their own code and description. A SecurityException thrown while setting up or starting the
 * request also ends in failLoad, with code 0. Extras passed to setAdExtra are ignored.
 */
package com.obroto.bestvpn.bestvpn.services.ads

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.services.LogService
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration

class NativeAdsLoaderYandex(
    private val context: Context,
    appExecutors: AppExecutors,
    private val adKey: String,
    private val logService: LogService
) : BaseAdsLoader<NativeAd>(appExecutors, logService, "ya_native") {

    internal val TAG = "NativeAdsLoaderYandex"

    /**
     * Runs after the base constructor, so these values replace the base's limits for this loader.
     */
    init {
        MAX_LOAD_PROCESS_COUNT = 1
        MAX_ADS_LIVE_TIME_MINUTES = 60
    }

    override fun loadAdInstance() {

        // A null executor fails the load at once with code 0 instead of posting any work.
        if(appExecutors == null)
        {
            failLoad(0, "executor is null");
            return;
        }

        appExecutors.mainThread().execute {
            var nativeAdLoader: NativeAdLoader;
            try {
                nativeAdLoader = NativeAdLoader(context)
                // An anonymous HashMap subclass filled in its initializer; both sizes are strings
                // because the request takes a String-to-String map.
                val parameters = object : HashMap<String, String>() {
                    init {
                        put("preferable-height", "375");
                        put("preferable-width", "375")
                    }
                }
                val adRequestConfiguration = NativeAdRequestConfiguration.Builder(adKey)
                    .setParameters(parameters)
                    .build()

                // The listener is set before loadAd, so the result has a listener to reach.
                nativeAdLoader.setNativeAdLoadListener(object : NativeAdLoadListener {
                    override fun onAdFailedToLoad(adError: AdRequestError) {
                        Log.d(TAG, String.format("native ad load failed %d %s", adError.code, adError.description))
                        // The SDK's error code and description are forwarded unchanged to the base
                        // failure path.
                        failLoad(adError.code, adError.description)
                    }

                    override fun onAdLoaded(nativeAd: NativeAd) {
                        // Обработка успешной загрузки рекламы.
                        Log.d(TAG, "native ad loaded")
                        successLoaded(nativeAd)
                    }
                })
                nativeAdLoader.loadAd(adRequestConfiguration)
            } catch (securityException: SecurityException) {
                securityException.printStackTrace()
                Log.e(TAG, "SecurityException when load native ad", securityException)
                failLoad(0, securityException.toString())
            }





        }
    }

    override fun setAdExtra(adExtra: Bundle) {
        // Extras are not used by the Yandex loader
    }

}
