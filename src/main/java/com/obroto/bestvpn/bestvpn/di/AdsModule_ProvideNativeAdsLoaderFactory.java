/*
 * Builds the AdsLoader typed with b_2 through AdsModule.provideNativeAdsLoader. Context,
 * AppExecutors and LogService are held as providers and resolved only inside get. get then hands
 * them to the static helper, which invokes the module and enforces a non-null result.
 */
package com.obroto.bestvpn.bestvpn.di;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.services.LogService;
import com.obroto.bestvpn.bestvpn.services.ads.AdsLoader;

import dagger.internal.Factory;

import g6.b_2;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AdsModule_ProvideNativeAdsLoaderFactory implements Factory<AdsLoader<b_2>> {
  private final AdsModule module;

  /**
   * Stored as providers rather than values, so resolution is deferred to each get call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LogService> logServiceProvider;

  public AdsModule_ProvideNativeAdsLoaderFactory(AdsModule module,
      Provider<Context> contextProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<LogService> logServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public AdsLoader<b_2> get() {
    // Resolves context, executors and log service in that order on every call, then delegates to
    // the static helper.
    return provideNativeAdsLoader(module, contextProvider.get(), appExecutorsProvider.get(), logServiceProvider.get());
  }

  public static AdsModule_ProvideNativeAdsLoaderFactory create(AdsModule module,
      Provider<Context> contextProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<LogService> logServiceProvider) {
    return new AdsModule_ProvideNativeAdsLoaderFactory(module, contextProvider, appExecutorsProvider, logServiceProvider);
  }

  /**
   * Usable directly with resolved values. A null loader from the module causes a
   * NullPointerException instead of being passed on.
   */
  public static AdsLoader<b_2> provideNativeAdsLoader(
      AdsModule instance, Context context, AppExecutors appExecutors,
      LogService logService) {
    AdsLoader<b_2> nativeAdsLoader = instance.provideNativeAdsLoader(context, appExecutors, logService);
    Preconditions.checkNotNullFromProvides(nativeAdsLoader);
    return nativeAdsLoader;
  }
}
