/*
 * Builds AdsService from a Context, a log service, executors, a coroutine scope, two AdsLoader
 * instances parameterised by a_2 and b_2, and I/O and main dispatchers. The constructor and
 * create() only store the providers, and get() resolves them in declaration order and hands them
 * through newInstance to the constructor. Unlike AdsServiceYandex_Factory, this factory takes no
 * AdsGlobalObj, and its loaders are typed by a_2 and b_2 instead of the Yandex ad classes.
 */
package com.obroto.bestvpn.bestvpn.services;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.services.ads.AdsLoader;

import c6.a_2;

import g6.b_2;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

/**
 * Builds AdsService, pairing an AdMob interstitial loader with an AdMob native loader. Every
 * get() calls all eight providers and makes a new service.
 */
public final class AdsService_Factory implements Factory<AdsService> {
  private final Provider<Context> contextProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * The two loaders are told apart only by type argument: a_2 for this one and b_2 for
   * nativeAdsLoaderProvider. That pairing must be kept in the constructor, create() and
   * newInstance.
   */
  private final Provider<AdsLoader<a_2>> adsLoaderProvider;

  private final Provider<AdsLoader<b_2>> nativeAdsLoaderProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Has the same CoroutineDispatcher type as ioDispatcherProvider. Swapping the two in any
   * argument list would still compile and would silently exchange the dispatchers.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public AdsService_Factory(Provider<Context> contextProvider,
      Provider<LogService> logServiceProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AdsLoader<a_2>> adsLoaderProvider,
      Provider<AdsLoader<b_2>> nativeAdsLoaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.logServiceProvider = logServiceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.adsLoaderProvider = adsLoaderProvider;
    this.nativeAdsLoaderProvider = nativeAdsLoaderProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public AdsService get() {
    // Java evaluates these provider calls left to right. If one throws, no AdsService is built,
    // but the earlier providers have already been called.
    return newInstance(contextProvider.get(), logServiceProvider.get(), appExecutorsProvider.get(), coroutineScopeProvider.get(), adsLoaderProvider.get(), nativeAdsLoaderProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static AdsService_Factory create(Provider<Context> contextProvider,
      Provider<LogService> logServiceProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AdsLoader<a_2>> adsLoaderProvider,
      Provider<AdsLoader<b_2>> nativeAdsLoaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new AdsService_Factory(contextProvider, logServiceProvider, appExecutorsProvider, coroutineScopeProvider, adsLoaderProvider, nativeAdsLoaderProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * For callers that already hold resolved values. The arguments reach the AdsService constructor
   * in exactly this order, with no null checks along the way.
   */
  public static AdsService newInstance(Context context, LogService logService,
      AppExecutors appExecutors, CoroutineScope coroutineScope,
      AdsLoader<a_2> adsLoader, AdsLoader<b_2> nativeAdsLoader,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new AdsService(context, logService, appExecutors, coroutineScope, adsLoader, nativeAdsLoader, ioDispatcher, mainDispatcher);
  }
}
