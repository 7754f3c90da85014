/*
 * Assembles the AdsServiceInterface from AdsModule and eleven inputs. These are the context, log
 * service, executors, a coroutine scope, four ad loaders, two dispatchers and the AdsGlobalObj.
 * Two loaders are typed with a_2 and b_2, and two with the imported SDK's InterstitialAd and
 * NativeAd. The constructor and create only store providers. get resolves every provider and
 * passes the values by position to the static provideAdsService, which calls the module and
 * rejects null.
 */
package com.obroto.bestvpn.bestvpn.di;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface;
import com.obroto.bestvpn.bestvpn.services.LogService;
import com.obroto.bestvpn.bestvpn.services.ads.AdsLoader;
import com.obroto.bestvpn.bestvpn.utils.AdsGlobalObj;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.nativeads.NativeAd;

import dagger.internal.Factory;

import c6.a_2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import g6.b_2;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AdsModule_ProvideAdsServiceFactory implements Factory<AdsServiceInterface> {
  private final AdsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * The four loader providers differ only by their generic type argument, which is what keeps each
   * loader in its own parameter slot.
   */
  private final Provider<AdsLoader<a_2>> adsLoaderProvider;

  private final Provider<AdsLoader<b_2>> nativeAdsLoaderProvider;

  private final Provider<AdsLoader<InterstitialAd>> adsLoaderYandexProvider;

  private final Provider<AdsLoader<NativeAd>> nativeAdsLoaderYandexProvider;

  /**
   * ioDispatcherProvider and mainDispatcherProvider share the type Provider<CoroutineDispatcher>,
   * so only argument position tells them apart. Swapping them in the constructor or create would
   * still compile and give the module the other dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<AdsGlobalObj> adsGlobalObjProvider;

  /**
   * Stores all eleven providers unresolved; nothing is created until get is called.
   */
  public AdsModule_ProvideAdsServiceFactory(AdsModule module,
      Provider<Context> contextProvider, Provider<LogService> logServiceProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AdsLoader<a_2>> adsLoaderProvider,
      Provider<AdsLoader<b_2>> nativeAdsLoaderProvider,
      Provider<AdsLoader<InterstitialAd>> adsLoaderYandexProvider,
      Provider<AdsLoader<NativeAd>> nativeAdsLoaderYandexProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<AdsGlobalObj> adsGlobalObjProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.logServiceProvider = logServiceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.adsLoaderProvider = adsLoaderProvider;
    this.nativeAdsLoaderProvider = nativeAdsLoaderProvider;
    this.adsLoaderYandexProvider = adsLoaderYandexProvider;
    this.nativeAdsLoaderYandexProvider = nativeAdsLoaderYandexProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.adsGlobalObjProvider = adsGlobalObjProvider;
  }

  @Override
  public AdsServiceInterface get() {
    // Resolves all eleven providers in parameter order on every call. Any provider that builds
    // fresh objects, such as an unscoped loader factory, runs again for each service requested.
    return provideAdsService(module, contextProvider.get(), logServiceProvider.get(), appExecutorsProvider.get(), coroutineScopeProvider.get(), adsLoaderProvider.get(), nativeAdsLoaderProvider.get(), adsLoaderYandexProvider.get(), nativeAdsLoaderYandexProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), adsGlobalObjProvider.get());
  }

  /**
   * Forwards to the constructor in the same order, so the positional pairing of the two dispatcher
   * providers must match here too.
   */
  public static AdsModule_ProvideAdsServiceFactory create(AdsModule module,
      Provider<Context> contextProvider, Provider<LogService> logServiceProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AdsLoader<a_2>> adsLoaderProvider,
      Provider<AdsLoader<b_2>> nativeAdsLoaderProvider,
      Provider<AdsLoader<InterstitialAd>> adsLoaderYandexProvider,
      Provider<AdsLoader<NativeAd>> nativeAdsLoaderYandexProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<AdsGlobalObj> adsGlobalObjProvider) {
    return new AdsModule_ProvideAdsServiceFactory(module, contextProvider, logServiceProvider, appExecutorsProvider, coroutineScopeProvider, adsLoaderProvider, nativeAdsLoaderProvider, adsLoaderYandexProvider, nativeAdsLoaderYandexProvider, ioDispatcherProvider, mainDispatcherProvider, adsGlobalObjProvider);
  }

  /**
   * Static form for callers that already hold the eleven values; the argument order mirrors the
   * module method exactly.
   */
  public static AdsServiceInterface provideAdsService(AdsModule instance,
      Context context, LogService logService, AppExecutors appExecutors,
      CoroutineScope coroutineScope, AdsLoader<a_2> adsLoader,
      AdsLoader<b_2> nativeAdsLoader,
      AdsLoader<InterstitialAd> adsLoaderYandex,
      AdsLoader<NativeAd> nativeAdsLoaderYandex, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, AdsGlobalObj adsGlobalObj) {
    // A null service from the module is rejected with NullPointerException, so callers of get
    // never receive null.
    AdsServiceInterface adsService = instance.provideAdsService(context, logService, appExecutors, coroutineScope, adsLoader, nativeAdsLoader, adsLoaderYandex, nativeAdsLoaderYandex, ioDispatcher, mainDispatcher, adsGlobalObj);
    Preconditions.checkNotNullFromProvides(adsService);
    return adsService;
  }
}
