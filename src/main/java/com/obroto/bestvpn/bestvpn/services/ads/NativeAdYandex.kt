/*
 * Keeps one Yandex native ad ready for display in a NativeBannerView, taking ads only from the
 * shared AdsLoader. loadAd waits on that loader on the IO dispatcher, stores the ad, sets isLoaded
 * and has a Timer clear it after ten seconds. showAd works only within that window, and
 * loadingState exposes a BehaviorSubject that reInit completes and replaces.
 */
package com.obroto.bestvpn.bestvpn.services.ads

import android.app.Activity
import com.obroto.bestvpn.bestvpn.services.AdsService
import com.yandex.mobile.ads.nativeads.NativeAd as YandexNativeAd
import com.yandex.mobile.ads.nativeads.template.NativeBannerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class NativeAdYandex constructor(private var context: Activity, private val coroutineScope: CoroutineScope, private val adsLoader: AdsLoader<YandexNativeAd>) {
    private var nativeAd: YandexNativeAd? = null
    private var loadRX: BehaviorSubject<AdsService.States> = BehaviorSubject.create()
    private var timer = Timer()
    @Volatile
    var isLoaded = false
        private set
    private var isLoading = false

    /**
     * A timeout of 0 asks the loader once without waiting; a null result gives ADS_TIMEOUT.
     */
    suspend fun loadAd(timeout: Int): AdsService.States {
        // An ad loaded under ten seconds ago is reused without asking the loader.
        if(isLoaded){
            return AdsService.States.ADS_LOADED
        }

        isLoaded = false
        isLoading = true

        val deferred: Deferred<AdsLoader.AdInstance<YandexNativeAd>?> = context.let {
            coroutineScope.async(Dispatchers.IO) {
                try{
                    if(timeout != 0){
                        adsLoader.getAdsInstance(timeout.toLong(),TimeUnit.MILLISECONDS)
                    }else{
                        adsLoader.getAdsInstanceNow()
                    }
                }catch(e : InterruptedException) {
                    null
                }
            }
        }

        val instance = deferred.await()

        if(instance == null){
            return AdsService.States.ADS_TIMEOUT
        }

        // A null ad inside the instance still sets isLoaded, but showAd then returns false.
        nativeAd = instance.instance as YandexNativeAd?
        isLoaded = true
        // The loaded ad counts as stale after 10 seconds
        timer.schedule(object : TimerTask() {
            override fun run() {
                isLoaded = false
            }
        }, 10000
        )

        return AdsService.States.ADS_LOADED
    }


    /**
     * Callers must call loadingState again to get the new subject.
     */
    fun reInit(){
        loadRX.onComplete()

        loadRX = BehaviorSubject.create()
    }

    private fun adLoadFailed(){
    }

    private fun adLoaded(ad: YandexNativeAd){
        nativeAd = ad
        isLoaded = true

        return
    }

    fun loadingState(): Observable<AdsService.States> = loadRX

    fun setContext(context: Activity){
        this.context = context
    }

    /**
     * Returns false when the ad is stale or missing, leaving the view unchanged.
     */
    fun showAd(nativeBannerView: NativeBannerView): Boolean{
        if(isLoaded && nativeAd != null){
            nativeBannerView.setAd(nativeAd!!)

            return true
        }

        return false
    }
}
