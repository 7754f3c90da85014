/*
 * Produces LimitDialogService objects from six providers: a context, logging, a config repository,
 * an ads service, a coroutine scope and a main dispatcher. Construction only keeps the providers.
 * get resolves them in parameter order and passes the values to newInstance, where the
 * LimitDialogService constructor is called.
 */
package com.obroto.bestvpn.bestvpn.services;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.repositories.ConfigDatastoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class LimitDialogService_Factory implements Factory<LimitDialogService> {
  private final Provider<Context> contextProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<ConfigDatastoreRepository> configRepositoryProvider;

  private final Provider<AdsServiceInterface> adsServiceProvider;

  /**
   * This is a plain CoroutineScope, unlike the LifecycleCoroutineScope the billing factories
   * request, so this service can be given a scope that is not bound to a lifecycle.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public LimitDialogService_Factory(Provider<Context> contextProvider,
      Provider<LogService> logServiceProvider,
      Provider<ConfigDatastoreRepository> configRepositoryProvider,
      Provider<AdsServiceInterface> adsServiceProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.logServiceProvider = logServiceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.adsServiceProvider = adsServiceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public LimitDialogService get() {
    // Each get yields a new LimitDialogService. The billing and Shadowsocks factories each take
    // their own LimitDialogService provider, so whether they share one instance rests on that
    // provider's binding, not on this class.
    return newInstance(contextProvider.get(), logServiceProvider.get(), configRepositoryProvider.get(), adsServiceProvider.get(), coroutineScopeProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Same effect as the constructor, with identical parameter order. The six providers are stored
   * without being resolved.
   */
  public static LimitDialogService_Factory create(Provider<Context> contextProvider,
      Provider<LogService> logServiceProvider,
      Provider<ConfigDatastoreRepository> configRepositoryProvider,
      Provider<AdsServiceInterface> adsServiceProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new LimitDialogService_Factory(contextProvider, logServiceProvider, configRepositoryProvider, adsServiceProvider, coroutineScopeProvider, mainDispatcherProvider);
  }

  public static LimitDialogService newInstance(Context context, LogService logService,
      ConfigDatastoreRepository configRepository, AdsServiceInterface adsService,
      CoroutineScope coroutineScope, CoroutineDispatcher mainDispatcher) {
    return new LimitDialogService(context, logService, configRepository, adsService, coroutineScope, mainDispatcher);
  }
}
