/*
 * Supplies BillingService instances from nine providers. The layout matches the Iran variant
 * except that the remote client is a Webservice rather than a SubscriptionWebservice. Providers
 * are only stored at construction and are resolved one by one each time get runs. newInstance then
 * calls the BillingService constructor with the results.
 */
package com.obroto.bestvpn.bestvpn.services;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.repositories.SettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BillingService_Factory implements Factory<BillingService> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  /**
   * This is the only parameter whose type differs from BillingServiceIran_Factory, so the two
   * services cannot share one provider for their network client.
   */
  private final Provider<Webservice> webserviceProvider;

  private final Provider<AdsServiceInterface> adsServiceProvider;

  private final Provider<LimitDialogService> limitDialogServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> networkDispatcherProvider;

  /**
   * The io, network and main dispatchers are told apart only by position, in that order. An
   * accidental swap in any of the argument lists is not caught by the compiler.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<androidx.lifecycle.LifecycleCoroutineScope> coroutineScopeProvider;

  public BillingService_Factory(Provider<Context> contextProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<Webservice> webserviceProvider,
      Provider<AdsServiceInterface> adsServiceProvider,
      Provider<LimitDialogService> limitDialogServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> networkDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<androidx.lifecycle.LifecycleCoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.webserviceProvider = webserviceProvider;
    this.adsServiceProvider = adsServiceProvider;
    this.limitDialogServiceProvider = limitDialogServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.networkDispatcherProvider = networkDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public BillingService get() {
    // Each get builds a new BillingService and nothing is cached in this class. Any sharing of the
    // service has to come from how this factory is itself wrapped or bound.
    return newInstance(contextProvider.get(), settingRepositoryProvider.get(), webserviceProvider.get(), adsServiceProvider.get(), limitDialogServiceProvider.get(), ioDispatcherProvider.get(), networkDispatcherProvider.get(), mainDispatcherProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Equivalent to the public constructor, with the argument list mirroring it exactly. A
   * reordering must be made here, in the constructor and in get together.
   */
  public static BillingService_Factory create(
      Provider<Context> contextProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<Webservice> webserviceProvider,
      Provider<AdsServiceInterface> adsServiceProvider,
      Provider<LimitDialogService> limitDialogServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> networkDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<androidx.lifecycle.LifecycleCoroutineScope> coroutineScopeProvider) {
    return new BillingService_Factory(contextProvider, settingRepositoryProvider, webserviceProvider, adsServiceProvider, limitDialogServiceProvider, ioDispatcherProvider, networkDispatcherProvider, mainDispatcherProvider, coroutineScopeProvider);
  }

  /**
   * The one place BillingService is constructed in this class, and both get and outside callers
   * route through it. A constructor change therefore touches this method's parameters, this call
   * and the argument list in get.
   */
  public static BillingService newInstance(Context context,
      SettingRepository settingRepository, Webservice webservice, AdsServiceInterface adsService,
      LimitDialogService limitDialogService, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher networkDispatcher, CoroutineDispatcher mainDispatcher,
      androidx.lifecycle.LifecycleCoroutineScope coroutineScope) {
    return new BillingService(context, settingRepository, webservice, adsService, limitDialogService, ioDispatcher, networkDispatcher, mainDispatcher, coroutineScope);
  }
}
