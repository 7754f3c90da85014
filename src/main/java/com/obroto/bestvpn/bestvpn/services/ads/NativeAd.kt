/*
 * Keeps one AdMob native ad ready for display in a TemplateView. The suspending loadAd waits on
 * the shared AdsLoader on the IO dispatcher, stores the ad it gets and sets isLoaded, and a Timer
 * task clears that flag ten seconds later. showAd works only while the flag is set and an ad is
 * held. getAdLoader builds a separate AdLoader whose callbacks store an ad through adLoaded and
 * report ADS_LOADED or an error to an ObservableEmitter. loadingState exposes a BehaviorSubject
 * that reInit completes and replaces.
 */
package com.obroto.bestvpn.bestvpn.services.ads

import android.app.Activity
import android.os.RemoteException
import com.google.android.gms.internal.ads.zy
import com.google.android.gms.internal.ads.zzblv
import com.obroto.bestvpn.bestvpn.services.AdsService
import g6.b_2 as AdMobNativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.BehaviorSubject
import u5.AdListener
import u5.AdLoader
import u5.LoadAdError

/**
 * context is a var so that setContext can point later loads and destroy checks at a new Activity.
 */
class NativeAd constructor(private var context: Activity, private val coroutineScope: CoroutineScope, private val adsLoader: AdsLoader<AdMobNativeAd>) {
    private var nativeAd: AdMobNativeAd? = null
    /**
     * reInit swaps this subject out, so an Observable taken from loadingState earlier keeps
     * pointing at the completed one.
     */
    private var loadRX: BehaviorSubject<AdsService.States> = BehaviorSubject.create()
    /**
     * A single Timer serves every load; each successful loadAd adds one more task, and tasks from
     * earlier loads still run and clear isLoaded.
     */
    private var timer = Timer()
    /**
     * Volatile because the Timer thread writes this flag while other threads read it.
     */
    @Volatile
    var isLoaded = false
        private set
    private var isLoading = false

    /**
     * Each outcome reaches the emitter as ADS_LOADED then completion, an error then completion, or
     * completion alone when the Activity is gone.
     */
    private fun getAdLoader(subscriber: ObservableEmitter<AdsService.States>): AdLoader {
        var adLoader: AdLoader? = null
        val builder = AdLoader.Builder(context, "YOUR_ADMOB_NATIVE_AD_UNIT_ID")
        val delegate = builder.b

        try {
            delegate.v3(zy { ad: AdMobNativeAd ->
                if(context.isDestroyed){
                    ad.a()
                    subscriber.onComplete()

                    return@zy
                }

                // Only take the ad once the loader has finished loading
                val loading = try {
                    // adLoader is only assigned after build() returns, so this relies on the
                    // callback running after getAdLoader finishes; otherwise the !! throws.
                    adLoader!!.c.zzg()
                } catch (e: RemoteException) {
                    b6.y0_2.j("Failed to check if ad is loading.", e)
                    // A failed check counts as not loading, so the ad is still taken.
                    false
                }

                if(!loading){
                    adLoaded(ad)
                    val emitter = subscriber
                    emitter.onNext(AdsService.States.ADS_LOADED)
                    emitter.onComplete()
                }
            })
        } catch (e: RemoteException) {
            b6.y0_2.j("Failed to add google native ad listener", e)
        }

        builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                adLoadFailed()
                val error = Exception("load native ads fail")
                // If tryOnError does not accept the error, it goes to RxJavaPlugins.onError instead.
                // onComplete is called in both cases.
                if(!subscriber.tryOnError(error)){
                    RxJavaPlugins.onError(error)
                }
                subscriber.onComplete()
            }

            override fun onAdLoaded() {
                subscriber.onNext(AdsService.States.ADS_LOADED)
                subscriber.onComplete()
            }
        })

        try {
            delegate.r1(zzblv(4, false, -1, false, 1, null, false, 0))
        } catch (e: RemoteException) {
            b6.y0_2.j("Failed to specify native ad options", e)
        }

        val loader = builder.build()
        // Stored before returning so that the native-ad callback above can read it.
        adLoader = loader
        return loader
    }

    /**
     * timeout is in milliseconds, and 0 asks the loader once without waiting; a null instance or
     * an interrupted wait gives ADS_TIMEOUT.
     */
    suspend fun loadAd(timeout: Int): AdsService.States {
        // For example, an ad loaded at t=0 makes a call at t=5s return at once, while a call at
        // t=11s fetches again.
        if(isLoaded){
            return AdsService.States.ADS_LOADED
        }

        isLoaded = false
        isLoading = true

        val deferred: Deferred<AdsLoader.AdInstance<AdMobNativeAd>?> = context.let {
            // The possibly blocking wait runs on IO so that the caller's dispatcher stays free.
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

        // If the instance holds null, isLoaded is still set but showAd returns false.
        nativeAd = instance.instance as AdMobNativeAd?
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
     * Completing first ends every current subscriber before the fresh subject replaces it.
     */
    fun reInit(){
        loadRX.onComplete()

        loadRX = BehaviorSubject.create()
    }

    private fun adLoadFailed(){
    }

    private fun adLoaded(ad: AdMobNativeAd){
        nativeAd = ad
        isLoaded = true

        return
    }

    fun loadingState(): Observable<AdsService.States> = loadRX

    fun setContext(context: Activity){
        this.context = context
    }

    /**
     * Returns false once the ten-second window has passed or no ad is held, so callers should run
     * loadAd first.
     */
    fun showAd(template: TemplateView): Boolean{
        if(isLoaded && nativeAd != null){
            template.setNativeAd(nativeAd)

            return true
        }

        return false
    }
}
