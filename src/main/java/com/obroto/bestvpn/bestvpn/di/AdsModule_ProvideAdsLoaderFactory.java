/*
 * Builds the AdsLoader typed with a_2 through AdsModule. It keeps providers for Context,
 * AppExecutors and LogService and resolves them only when get runs. It then passes the three
 * values to the static provideAdsLoader, which calls the module and rejects null.
 */
package com.obroto.bestvpn.bestvpn.di;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.services.LogService;
import com.obroto.bestvpn.bestvpn.services.ads.AdsLoader;

import dagger.internal.Factory;

import c6.a_2;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AdsModule_ProvideAdsLoaderFactory implements Factory<AdsLoader<a_2>> {
  private final AdsModule module;

  /**
   * Providers are stored instead of values, so dependencies are resolved lazily on each get, not
   * when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LogService> logServiceProvider;

  public AdsModule_ProvideAdsLoaderFactory(AdsModule module,
      Provider<Context> contextProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<LogService> logServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public AdsLoader<a_2> get() {
    // Resolves context, executors and log service in that order, then delegates; each call yields
    // whatever the module returns for those values.
    return provideAdsLoader(module, contextProvider.get(), appExecutorsProvider.get(), logServiceProvider.get());
  }

  public static AdsModule_ProvideAdsLoaderFactory create(AdsModule module,
      Provider<Context> contextProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<LogService> logServiceProvider) {
    return new AdsModule_ProvideAdsLoaderFactory(module, contextProvider, appExecutorsProvider, logServiceProvider);
  }

  /**
   * Static so code that already holds the three values can skip the providers. A null from the
   * module throws NullPointerException.
   */
  public static AdsLoader<a_2> provideAdsLoader(AdsModule instance,
      Context context, AppExecutors appExecutors, LogService logService) {
    AdsLoader<a_2> adsLoader = instance.provideAdsLoader(context, appExecutors, logService);
    Preconditions.checkNotNullFromProvides(adsLoader);
    return adsLoader;
  }
}
