package com.obroto.bestvpn.bestvpn.services;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.repositories.SettingRepository;

import dagger.internal.Factory;

import hk.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds BillingServiceRussia. It has the same dependencies as BillingServiceIran_Factory plus an
 * Authenticator, which comes sixth, between limitDialogService and ioDispatcher.
 */
public final class BillingServiceRussia_Factory implements Factory<BillingServiceRussia> {
  private final a_2<Context> contextProvider;

  private final a_2<SettingRepository> settingRepositoryProvider;

  private final a_2<SubscriptionWebservice> webserviceProvider;

  private final a_2<AdsServiceInterface> adsServiceProvider;

  private final a_2<LimitDialogService> limitDialogServiceProvider;

  /**
   * Inserting this field shifts every later argument by one. Keep get(), create() and
   * newInstance() in the same order.
   */
  private final a_2<Authenticator> authenticatorProvider;

  private final a_2<CoroutineDispatcher> ioDispatcherProvider;

  private final a_2<CoroutineDispatcher> networkDispatcherProvider;

  private final a_2<CoroutineDispatcher> mainDispatcherProvider;

  private final a_2<androidx.lifecycle.x_2> coroutineScopeProvider;

  public BillingServiceRussia_Factory(a_2<Context> contextProvider,
      a_2<SettingRepository> settingRepositoryProvider,
      a_2<SubscriptionWebservice> webserviceProvider,
      a_2<AdsServiceInterface> adsServiceProvider,
      a_2<LimitDialogService> limitDialogServiceProvider,
      a_2<Authenticator> authenticatorProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider,
      a_2<CoroutineDispatcher> networkDispatcherProvider,
      a_2<CoroutineDispatcher> mainDispatcherProvider,
      a_2<androidx.lifecycle.x_2> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.webserviceProvider = webserviceProvider;
    this.adsServiceProvider = adsServiceProvider;
    this.limitDialogServiceProvider = limitDialogServiceProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.networkDispatcherProvider = networkDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  /**
   * All ten holders are read on every call, left to right, including the Authenticator. This
   * factory caches no instance.
   */
  @Override
  public BillingServiceRussia get() {
    return newInstance(contextProvider.get(), settingRepositoryProvider.get(), webserviceProvider.get(), adsServiceProvider.get(), limitDialogServiceProvider.get(), authenticatorProvider.get(), ioDispatcherProvider.get(), networkDispatcherProvider.get(), mainDispatcherProvider.get(), coroutineScopeProvider.get());
  }

  public static BillingServiceRussia_Factory create(
      a_2<Context> contextProvider,
      a_2<SettingRepository> settingRepositoryProvider,
      a_2<SubscriptionWebservice> webserviceProvider,
      a_2<AdsServiceInterface> adsServiceProvider,
      a_2<LimitDialogService> limitDialogServiceProvider,
      a_2<Authenticator> authenticatorProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider,
      a_2<CoroutineDispatcher> networkDispatcherProvider,
      a_2<CoroutineDispatcher> mainDispatcherProvider,
      a_2<androidx.lifecycle.x_2> coroutineScopeProvider) {
    return new BillingServiceRussia_Factory(contextProvider, settingRepositoryProvider, webserviceProvider, adsServiceProvider, limitDialogServiceProvider, authenticatorProvider, ioDispatcherProvider, networkDispatcherProvider, mainDispatcherProvider, coroutineScopeProvider);
  }

  /**
   * The three CoroutineDispatcher parameters follow the Authenticator in the order io, network,
   * main. A reordering would compile and silently mix them up.
   */
  public static BillingServiceRussia newInstance(Context context,
      SettingRepository settingRepository, SubscriptionWebservice webservice,
      AdsServiceInterface adsService, LimitDialogService limitDialogService,
      Authenticator authenticator, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher networkDispatcher, CoroutineDispatcher mainDispatcher,
      androidx.lifecycle.x_2 coroutineScope) {
    return new BillingServiceRussia(context, settingRepository, webservice, adsService, limitDialogService, authenticator, ioDispatcher, networkDispatcher, mainDispatcher, coroutineScope);
  }
}
