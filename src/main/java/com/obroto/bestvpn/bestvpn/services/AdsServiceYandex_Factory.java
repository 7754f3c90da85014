/*
 * Builds AdsServiceYandex from nine dependencies: an Android Context, logging, executors, a
 * coroutine scope, two AdsLoader instances typed for Yandex interstitial and native ads, two
 * coroutine dispatchers and an AdsGlobalObj. The constructor and create() just store the
 * providers. get() resolves all nine left to right and passes them through newInstance to the
 * constructor, so each call returns a new service and nothing is kept between calls.
 */
package com.obroto.bestvpn.bestvpn.services;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.services.ads.AdsLoader;
import com.obroto.bestvpn.bestvpn.utils.AdsGlobalObj;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.nativeads.NativeAd;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class AdsServiceYandex_Factory implements Factory<AdsServiceYandex> {
  private final Provider<Context> contextProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * The two loaders differ only in their ad type parameter: this one carries InterstitialAd and
   * the next carries NativeAd. That type argument is what routes each loader to its own
   * constructor parameter.
   */
  private final Provider<AdsLoader<InterstitialAd>> adsLoaderProvider;

  private final Provider<AdsLoader<NativeAd>> nativeAdsLoaderProvider;

  /**
   * ioDispatcherProvider and mainDispatcherProvider share the type Provider<CoroutineDispatcher>,
   * so the type system cannot tell them apart. Each must keep its own position in the constructor,
   * in create() and in newInstance. Otherwise the service would silently receive the two
   * dispatchers swapped.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<AdsGlobalObj> adsGlobalObjProvider;

  public AdsServiceYandex_Factory(Provider<Context> contextProvider,
      Provider<LogService> logServiceProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AdsLoader<InterstitialAd>> adsLoaderProvider,
      Provider<AdsLoader<NativeAd>> nativeAdsLoaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<AdsGlobalObj> adsGlobalObjProvider) {
    this.contextProvider = contextProvider;
    this.logServiceProvider = logServiceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.adsLoaderProvider = adsLoaderProvider;
    this.nativeAdsLoaderProvider = nativeAdsLoaderProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.adsGlobalObjProvider = adsGlobalObjProvider;
  }

  @Override
  public AdsServiceYandex get() {
    // The providers are called in argument order. An exception from any of them aborts the build
    // after the earlier providers have already run.
    return newInstance(contextProvider.get(), logServiceProvider.get(), appExecutorsProvider.get(), coroutineScopeProvider.get(), adsLoaderProvider.get(), nativeAdsLoaderProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), adsGlobalObjProvider.get());
  }

  public static AdsServiceYandex_Factory create(Provider<Context> contextProvider,
      Provider<LogService> logServiceProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AdsLoader<InterstitialAd>> adsLoaderProvider,
      Provider<AdsLoader<NativeAd>> nativeAdsLoaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<AdsGlobalObj> adsGlobalObjProvider) {
    return new AdsServiceYandex_Factory(contextProvider, logServiceProvider, appExecutorsProvider, coroutineScopeProvider, adsLoaderProvider, nativeAdsLoaderProvider, ioDispatcherProvider, mainDispatcherProvider, adsGlobalObjProvider);
  }

  /**
   * Bypasses the providers for callers holding resolved values. ioDispatcher comes before
   * mainDispatcher both here and in the constructor call, and keeping that order is what keeps the
   * two same-typed arguments in their proper roles.
   */
  public static AdsServiceYandex newInstance(Context context, LogService logService,
      AppExecutors appExecutors, CoroutineScope coroutineScope,
      AdsLoader<InterstitialAd> adsLoader, AdsLoader<NativeAd> nativeAdsLoader,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher,
      AdsGlobalObj adsGlobalObj) {
    return new AdsServiceYandex(context, logService, appExecutors, coroutineScope, adsLoader, nativeAdsLoader, ioDispatcher, mainDispatcher, adsGlobalObj);
  }
}
