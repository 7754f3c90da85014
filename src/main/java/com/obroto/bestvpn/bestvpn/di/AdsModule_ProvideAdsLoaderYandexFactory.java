/*
 * Builds the AdsLoader typed with the imported SDK's InterstitialAd through
 * AdsModule.provideAdsLoaderYandex. It takes the same three inputs as the other loader factories:
 * Context, AppExecutors and LogService, held as providers. get resolves them and calls the static
 * helper, which invokes the module and rejects null.
 */
package com.obroto.bestvpn.bestvpn.di;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.services.LogService;
import com.obroto.bestvpn.bestvpn.services.ads.AdsLoader;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AdsModule_ProvideAdsLoaderYandexFactory implements Factory<AdsLoader<InterstitialAd>> {
  private final AdsModule module;

  /**
   * Held as providers so each value is fetched only when get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LogService> logServiceProvider;

  public AdsModule_ProvideAdsLoaderYandexFactory(AdsModule module,
      Provider<Context> contextProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<LogService> logServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public AdsLoader<InterstitialAd> get() {
    // All three providers are resolved on every call, so a provider that creates new objects does
    // so each time.
    return provideAdsLoaderYandex(module, contextProvider.get(), appExecutorsProvider.get(), logServiceProvider.get());
  }

  public static AdsModule_ProvideAdsLoaderYandexFactory create(AdsModule module,
      Provider<Context> contextProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<LogService> logServiceProvider) {
    return new AdsModule_ProvideAdsLoaderYandexFactory(module, contextProvider, appExecutorsProvider, logServiceProvider);
  }

  /**
   * Takes already-resolved values. A null loader from the module turns into a NullPointerException
   * through checkNotNullFromProvides.
   */
  public static AdsLoader<InterstitialAd> provideAdsLoaderYandex(
      AdsModule instance, Context context, AppExecutors appExecutors,
      LogService logService) {
    AdsLoader<InterstitialAd> adsLoader = instance.provideAdsLoaderYandex(context, appExecutors, logService);
    Preconditions.checkNotNullFromProvides(adsLoader);
    return adsLoader;
  }
}
