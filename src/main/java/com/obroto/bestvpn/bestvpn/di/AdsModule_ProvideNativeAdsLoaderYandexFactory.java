/*
 * Builds the Yandex native-ad loader by taking a Context, AppExecutors and LogService from their
 * providers and passing them to AdsModule.provideNativeAdsLoaderYandex. get() resolves all three
 * providers on every call and goes through the static helper, which rejects a null loader. The
 * factory keeps no loader between calls, so each get() asks the module again.
 */
package com.obroto.bestvpn.bestvpn.di;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.services.LogService;
import com.obroto.bestvpn.bestvpn.services.ads.AdsLoader;
import com.yandex.mobile.ads.nativeads.NativeAd;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class AdsModule_ProvideNativeAdsLoaderYandexFactory implements Factory<AdsLoader<NativeAd>> {
  private final AdsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LogService> logServiceProvider;

  public AdsModule_ProvideNativeAdsLoaderYandexFactory(AdsModule module,
      Provider<Context> contextProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<LogService> logServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public AdsLoader<NativeAd> get() {
    // The providers are resolved in parameter order on each call, so whether the same Context,
    // executors and logger are reused depends on how those bindings are scoped.
    return provideNativeAdsLoaderYandex(module, contextProvider.get(), appExecutorsProvider.get(), logServiceProvider.get());
  }

  public static AdsModule_ProvideNativeAdsLoaderYandexFactory create(AdsModule module,
      Provider<Context> contextProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<LogService> logServiceProvider) {
    return new AdsModule_ProvideNativeAdsLoaderYandexFactory(module, contextProvider, appExecutorsProvider, logServiceProvider);
  }

  public static AdsLoader<NativeAd> provideNativeAdsLoaderYandex(AdsModule instance,
      Context context, AppExecutors appExecutors, LogService logService) {
    AdsLoader<NativeAd> loader = instance.provideNativeAdsLoaderYandex(context, appExecutors, logService);
    // Throws NullPointerException if the module returns null, so a caller of get() never receives
    // a null loader.
    Preconditions.checkNotNullFromProvides(loader);
    return loader;
  }
}
