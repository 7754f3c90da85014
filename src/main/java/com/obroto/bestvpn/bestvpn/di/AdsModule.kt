/*
 * Chooses which ad implementations the app receives, with isRussia deciding between a Yandex
 * family and a non-Yandex family. Each pair of loaders uses opposite conditions, so one family
 * gets real loaders and the other gets AdsLoaderMock. provideAdsService then picks the service
 * that uses the real pair. Dagger still builds all four loaders, because provideAdsService takes
 * each one as a parameter, and no provider is scoped, so every injection builds new objects.
 */
package com.obroto.bestvpn.bestvpn.di

import android.content.Context
import c6.a_2
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.services.AdsService
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface
import com.obroto.bestvpn.bestvpn.services.AdsServiceYandex
import com.obroto.bestvpn.bestvpn.services.LogService
import com.obroto.bestvpn.bestvpn.services.ads.AdsLoader
import com.obroto.bestvpn.bestvpn.services.ads.AdsLoaderMock
import com.obroto.bestvpn.bestvpn.services.ads.IntersitialAdsLoader
import com.obroto.bestvpn.bestvpn.services.ads.IntersitialAdsLoaderYandex
import com.obroto.bestvpn.bestvpn.services.ads.NativeAdsLoader
import com.obroto.bestvpn.bestvpn.services.ads.NativeAdsLoaderYandex
import com.obroto.bestvpn.bestvpn.utils.AdsGlobalObj
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.nativeads.NativeAd
import dagger.Module
import dagger.Provides
import g6.b_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Module
@Suppress("FunctionName")
class AdsModule(private val adsGlobalObj: AdsGlobalObj) {
    private val TAG: String = "AdsModule"

    /**
     * Returns true whatever the locale, so every provider below takes its Yandex-side branch: the
     * non-Yandex loaders are AdsLoaderMock and the service is AdsServiceYandex.
     */
    private fun isRussia(): Boolean {
        return true
    }

    @Provides
    fun provideAdsGlobalObj(): AdsGlobalObj = adsGlobalObj

    @Provides
    fun provideAdsLoader(
        context: Context,
        appExecutors: AppExecutors,
        logService: LogService
    ): AdsLoader<a_2> {
        return if (isRussia()) {
            AdsLoaderMock()
        } else {
            IntersitialAdsLoader(
                context,
                appExecutors,
                "YOUR_ADMOB_AD_UNIT_ID",
                logService
            )
        }
    }

    @Provides
    fun provideAdsLoaderYandex(
        context: Context,
        appExecutors: AppExecutors,
        logService: LogService
    ): AdsLoader<InterstitialAd> {
        // The condition is the negation of the one in provideAdsLoader, which keeps exactly one of
        // the two interstitial loaders real.
        return if (!isRussia()) {
            AdsLoaderMock()
        } else {
            IntersitialAdsLoaderYandex(
                context,
                appExecutors,
                "YOUR_YANDEX_INTERSTITIAL_AD_UNIT_ID",
                logService
            )
        }
    }

    /**
     * The coroutineScope parameter is the unqualified CoroutineScope bound app-wide in AppModule,
     * not an activity lifecycle scope.
     */
    @Provides
    fun provideAdsService(
        context: Context,
        logService: LogService,
        appExecutors: AppExecutors,
        coroutineScope: CoroutineScope,
        adsLoader: AdsLoader<a_2>,
        nativeAdsLoader: AdsLoader<b_2>,
        adsLoaderYandex: AdsLoader<InterstitialAd>,
        nativeAdsLoaderYandex: AdsLoader<NativeAd>,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        @MainDispatcher mainDispatcher: CoroutineDispatcher,
        adsGlobalObj: AdsGlobalObj
    ): AdsServiceInterface {
        // Only AdsServiceYandex receives adsGlobalObj; AdsService gets the non-Yandex loaders and
        // no shared object.
        return if (isRussia()) {
            AdsServiceYandex(
                context,
                logService,
                appExecutors,
                coroutineScope,
                adsLoaderYandex,
                nativeAdsLoaderYandex,
                ioDispatcher,
                mainDispatcher,
                adsGlobalObj
            )
        } else {
            AdsService(
                context,
                logService,
                appExecutors,
                coroutineScope,
                adsLoader,
                nativeAdsLoader,
                ioDispatcher,
                mainDispatcher
            )
        }
    }

    @Provides
    fun provideNativeAdsLoader(
        context: Context,
        appExecutors: AppExecutors,
        logService: LogService
    ): AdsLoader<b_2> {
        return if (isRussia()) {
            AdsLoaderMock()
        } else {
            NativeAdsLoader(
                context,
                appExecutors,
                "YOUR_ADMOB_AD_UNIT_ID",
                logService
            )
        }
    }

    @Provides
    fun provideNativeAdsLoaderYandex(
        context: Context,
        appExecutors: AppExecutors,
        logService: LogService
    ): AdsLoader<NativeAd> {
        // Inverted like provideAdsLoaderYandex, so the choice of native loaders mirrors the choice
        // of interstitial loaders.
        return if (!isRussia()) {
            AdsLoaderMock()
        } else {
            NativeAdsLoaderYandex(
                context,
                appExecutors,
                "YOUR_YANDEX_NATIVE_AD_UNIT_ID",
                logService
            )
        }
    }
}
