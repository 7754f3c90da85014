/*
 * Builds BillingServiceRussia objects the same way as the other billing factories, but from ten
 * providers, because an Authenticator is taken between the limit-dialog service and the
 * dispatchers. The constructor and create keep the providers untouched until get resolves each one
 * and forwards the values to newInstance. newInstance is the only call site of the
 * BillingServiceRussia constructor shown here. Callers that already hold the objects can call
 * newInstance directly.
 */
package com.obroto.bestvpn.bestvpn.services;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.repositories.SettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BillingServiceRussia_Factory implements Factory<BillingServiceRussia> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<SubscriptionWebservice> webserviceProvider;

  private final Provider<AdsServiceInterface> adsServiceProvider;

  private final Provider<LimitDialogService> limitDialogServiceProvider;

  /**
   * Authenticator is sixth in every parameter list of this class. get, create and newInstance must
   * keep it in that slot so the dispatcher arguments after it do not shift by one.
   */
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> networkDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * The scope is typed as a LifecycleCoroutineScope, not a plain CoroutineScope, so whatever
   * binding supplies it must yield an object tied to an Android lifecycle.
   */
  private final Provider<androidx.lifecycle.LifecycleCoroutineScope> coroutineScopeProvider;

  public BillingServiceRussia_Factory(Provider<Context> contextProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<SubscriptionWebservice> webserviceProvider,
      Provider<AdsServiceInterface> adsServiceProvider,
      Provider<LimitDialogService> limitDialogServiceProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> networkDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<androidx.lifecycle.LifecycleCoroutineScope> coroutineScopeProvider) {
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

  @Override
  public BillingServiceRussia get() {
    // Providers are asked in argument order, left to right. With ten of them, a failure in the
    // seventh, the io dispatcher, means the last three are never queried and the exception reaches
    // the caller of get.
    return newInstance(contextProvider.get(), settingRepositoryProvider.get(), webserviceProvider.get(), adsServiceProvider.get(), limitDialogServiceProvider.get(), authenticatorProvider.get(), ioDispatcherProvider.get(), networkDispatcherProvider.get(), mainDispatcherProvider.get(), coroutineScopeProvider.get());
  }

  public static BillingServiceRussia_Factory create(
      Provider<Context> contextProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<SubscriptionWebservice> webserviceProvider,
      Provider<AdsServiceInterface> adsServiceProvider,
      Provider<LimitDialogService> limitDialogServiceProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> networkDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<androidx.lifecycle.LifecycleCoroutineScope> coroutineScopeProvider) {
    return new BillingServiceRussia_Factory(contextProvider, settingRepositoryProvider, webserviceProvider, adsServiceProvider, limitDialogServiceProvider, authenticatorProvider, ioDispatcherProvider, networkDispatcherProvider, mainDispatcherProvider, coroutineScopeProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller can build the service with hand-picked
   * dependencies, such as test doubles, given in the constructor's order.
   */
  public static BillingServiceRussia newInstance(Context context,
      SettingRepository settingRepository, SubscriptionWebservice webservice,
      AdsServiceInterface adsService, LimitDialogService limitDialogService,
      Authenticator authenticator, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher networkDispatcher, CoroutineDispatcher mainDispatcher,
      androidx.lifecycle.LifecycleCoroutineScope coroutineScope) {
    return new BillingServiceRussia(context, settingRepository, webservice, adsService, limitDialogService, authenticator, ioDispatcher, networkDispatcher, mainDispatcher, coroutineScope);
  }
}
