/*
 * Builds BillingServiceIran objects from nine injected providers, so a dependency graph can hand
 * out the service without knowing its constructor. The constructor and create only store the
 * providers, and nothing is resolved until get runs. get then asks every provider for a value in
 * constructor-parameter order and passes the results to newInstance, which is the one place the
 * BillingServiceIran constructor is called here. Callers that already hold all nine objects can
 * call newInstance directly and skip the providers.
 */
package com.obroto.bestvpn.bestvpn.services;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.repositories.SettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BillingServiceIran_Factory implements Factory<BillingServiceIran> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<SubscriptionWebservice> webserviceProvider;

  private final Provider<AdsServiceInterface> adsServiceProvider;

  private final Provider<LimitDialogService> limitDialogServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> networkDispatcherProvider;

  /**
   * The main, network and io dispatcher providers share the type CoroutineDispatcher, so only
   * their position tells them apart. Swapping two of them here, in create or in newInstance would
   * still compile and would give the service the wrong dispatcher.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<androidx.lifecycle.LifecycleCoroutineScope> coroutineScopeProvider;

  public BillingServiceIran_Factory(Provider<Context> contextProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<SubscriptionWebservice> webserviceProvider,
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
  public BillingServiceIran get() {
    // Java evaluates these arguments left to right, so the providers are queried in exactly this
    // order. If one throws, the later ones are never called and no service is built. Each call
    // resolves every provider again, so whether two get calls share a dependency depends on how
    // that provider was bound.
    return newInstance(contextProvider.get(), settingRepositoryProvider.get(), webserviceProvider.get(), adsServiceProvider.get(), limitDialogServiceProvider.get(), ioDispatcherProvider.get(), networkDispatcherProvider.get(), mainDispatcherProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Static alternative to the constructor with the same argument order. It returns a new factory
   * on each call rather than reusing one.
   */
  public static BillingServiceIran_Factory create(
      Provider<Context> contextProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<SubscriptionWebservice> webserviceProvider,
      Provider<AdsServiceInterface> adsServiceProvider,
      Provider<LimitDialogService> limitDialogServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> networkDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<androidx.lifecycle.LifecycleCoroutineScope> coroutineScopeProvider) {
    return new BillingServiceIran_Factory(contextProvider, settingRepositoryProvider, webserviceProvider, adsServiceProvider, limitDialogServiceProvider, ioDispatcherProvider, networkDispatcherProvider, mainDispatcherProvider, coroutineScopeProvider);
  }

  public static BillingServiceIran newInstance(Context context,
      SettingRepository settingRepository, SubscriptionWebservice webservice,
      AdsServiceInterface adsService, LimitDialogService limitDialogService,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher networkDispatcher,
      CoroutineDispatcher mainDispatcher, androidx.lifecycle.LifecycleCoroutineScope coroutineScope) {
    return new BillingServiceIran(context, settingRepository, webservice, adsService, limitDialogService, ioDispatcher, networkDispatcher, mainDispatcher, coroutineScope);
  }
}
