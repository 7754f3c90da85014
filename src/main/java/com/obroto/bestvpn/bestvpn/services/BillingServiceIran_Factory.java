package com.obroto.bestvpn.bestvpn.services;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.repositories.SettingRepository;

import dagger.internal.Factory;

import hk.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds BillingServiceIran from nine dependencies. Unlike BillingServiceRussia_Factory it takes
 * no Authenticator, and unlike BillingService_Factory its web service is a SubscriptionWebservice.
 */
public final class BillingServiceIran_Factory implements Factory<BillingServiceIran> {
  private final a_2<Context> contextProvider;

  private final a_2<SettingRepository> settingRepositoryProvider;

  private final a_2<SubscriptionWebservice> webserviceProvider;

  private final a_2<AdsServiceInterface> adsServiceProvider;

  private final a_2<LimitDialogService> limitDialogServiceProvider;

  /**
   * The io, network and main dispatchers share the type CoroutineDispatcher, so only their
   * position tells them apart.
   */
  private final a_2<CoroutineDispatcher> ioDispatcherProvider;

  private final a_2<CoroutineDispatcher> networkDispatcherProvider;

  private final a_2<CoroutineDispatcher> mainDispatcherProvider;

  private final a_2<androidx.lifecycle.x_2> coroutineScopeProvider;

  public BillingServiceIran_Factory(a_2<Context> contextProvider,
      a_2<SettingRepository> settingRepositoryProvider,
      a_2<SubscriptionWebservice> webserviceProvider,
      a_2<AdsServiceInterface> adsServiceProvider,
      a_2<LimitDialogService> limitDialogServiceProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider,
      a_2<CoroutineDispatcher> networkDispatcherProvider,
      a_2<CoroutineDispatcher> mainDispatcherProvider,
      a_2<androidx.lifecycle.x_2> coroutineScopeProvider) {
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

  /**
   * Each call invokes get() on all nine holders, left to right in parameter order, and keeps
   * nothing between calls.
   */
  @Override
  public BillingServiceIran get() {
    return newInstance(contextProvider.get(), settingRepositoryProvider.get(), webserviceProvider.get(), adsServiceProvider.get(), limitDialogServiceProvider.get(), ioDispatcherProvider.get(), networkDispatcherProvider.get(), mainDispatcherProvider.get(), coroutineScopeProvider.get());
  }

  public static BillingServiceIran_Factory create(
      a_2<Context> contextProvider,
      a_2<SettingRepository> settingRepositoryProvider,
      a_2<SubscriptionWebservice> webserviceProvider,
      a_2<AdsServiceInterface> adsServiceProvider,
      a_2<LimitDialogService> limitDialogServiceProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider,
      a_2<CoroutineDispatcher> networkDispatcherProvider,
      a_2<CoroutineDispatcher> mainDispatcherProvider,
      a_2<androidx.lifecycle.x_2> coroutineScopeProvider) {
    return new BillingServiceIran_Factory(contextProvider, settingRepositoryProvider, webserviceProvider, adsServiceProvider, limitDialogServiceProvider, ioDispatcherProvider, networkDispatcherProvider, mainDispatcherProvider, coroutineScopeProvider);
  }

  /**
   * Arguments are positional. Swapping two dispatcher arguments still compiles but hands the
   * service the wrong dispatcher.
   */
  public static BillingServiceIran newInstance(Context context,
      SettingRepository settingRepository, SubscriptionWebservice webservice,
      AdsServiceInterface adsService, LimitDialogService limitDialogService,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher networkDispatcher,
      CoroutineDispatcher mainDispatcher, androidx.lifecycle.x_2 coroutineScope) {
    return new BillingServiceIran(context, settingRepository, webservice, adsService, limitDialogService, ioDispatcher, networkDispatcher, mainDispatcher, coroutineScope);
  }
}
