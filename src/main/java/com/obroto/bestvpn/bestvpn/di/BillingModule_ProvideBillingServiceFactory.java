/*
 * Assembles the billing service from eleven dependencies: a context, a settings repository, two
 * web services, an ads service, an authenticator, a limit-dialog service, three coroutine
 * dispatchers and a lifecycle coroutine scope. These go to BillingModule.provideBillingService.
 * get() resolves every provider and forwards the values to the static helper, which throws if the
 * module returns null. The constructor, create(), get() and the helper all use the same fixed
 * argument order, so the four lists must be changed together.
 */
package com.obroto.bestvpn.bestvpn.di;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.obroto.bestvpn.bestvpn.repositories.SettingRepository;
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface;
import com.obroto.bestvpn.bestvpn.services.Authenticator;
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface;
import com.obroto.bestvpn.bestvpn.services.LimitDialogService;
import com.obroto.bestvpn.bestvpn.services.SubscriptionWebservice;
import com.obroto.bestvpn.bestvpn.services.Webservice;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class BillingModule_ProvideBillingServiceFactory implements Factory<BillingServiceInterface> {
  private final BillingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<Webservice> webserviceProvider;

  private final Provider<SubscriptionWebservice> subscriptionWebserviceProvider;

  private final Provider<AdsServiceInterface> adsServiceProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<LimitDialogService> limitDialogServiceProvider;

  /**
   * The three dispatcher providers share the type CoroutineDispatcher, so only their position
   * tells them apart. Swapping two of them here or in create() still compiles but hands the module
   * the wrong dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> networkDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * This provider is typed LifecycleCoroutineScope rather than plain CoroutineScope, so only the
   * androidx lifecycle-bound scope type can be supplied here.
   */
  private final Provider<LifecycleCoroutineScope> coroutineScopeProvider;

  public BillingModule_ProvideBillingServiceFactory(BillingModule module,
      Provider<Context> contextProvider, Provider<SettingRepository> settingRepositoryProvider,
      Provider<Webservice> webserviceProvider,
      Provider<SubscriptionWebservice> subscriptionWebserviceProvider,
      Provider<AdsServiceInterface> adsServiceProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<LimitDialogService> limitDialogServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> networkDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<LifecycleCoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.webserviceProvider = webserviceProvider;
    this.subscriptionWebserviceProvider = subscriptionWebserviceProvider;
    this.adsServiceProvider = adsServiceProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.limitDialogServiceProvider = limitDialogServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.networkDispatcherProvider = networkDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public BillingServiceInterface get() {
    // All eleven providers are resolved on every call, in the order of the module method's
    // parameters. Counting the dependencies after the module, ioDispatcher is the eighth,
    // networkDispatcher the ninth and mainDispatcher the tenth.
    return provideBillingService(module, contextProvider.get(), settingRepositoryProvider.get(), webserviceProvider.get(), subscriptionWebserviceProvider.get(), adsServiceProvider.get(), authenticatorProvider.get(), limitDialogServiceProvider.get(), ioDispatcherProvider.get(), networkDispatcherProvider.get(), mainDispatcherProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Takes the same twelve arguments as the constructor, in the same order, and adds nothing: the
   * module plus eleven providers is everything needed to build the factory.
   */
  public static BillingModule_ProvideBillingServiceFactory create(BillingModule module,
      Provider<Context> contextProvider, Provider<SettingRepository> settingRepositoryProvider,
      Provider<Webservice> webserviceProvider,
      Provider<SubscriptionWebservice> subscriptionWebserviceProvider,
      Provider<AdsServiceInterface> adsServiceProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<LimitDialogService> limitDialogServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> networkDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<LifecycleCoroutineScope> coroutineScopeProvider) {
    return new BillingModule_ProvideBillingServiceFactory(module, contextProvider, settingRepositoryProvider, webserviceProvider, subscriptionWebserviceProvider, adsServiceProvider, authenticatorProvider, limitDialogServiceProvider, ioDispatcherProvider, networkDispatcherProvider, mainDispatcherProvider, coroutineScopeProvider);
  }

  public static BillingServiceInterface provideBillingService(BillingModule instance,
      Context context, SettingRepository settingRepository, Webservice webService,
      SubscriptionWebservice subscriptionWebservice, AdsServiceInterface adsService,
      Authenticator authenticator, LimitDialogService limitDialogService,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher networkDispatcher,
      CoroutineDispatcher mainDispatcher, LifecycleCoroutineScope coroutineScope) {
    // Every value is forwarded unchanged and the helper supplies no defaults, so a direct caller
    // must already have resolved each dependency.
    BillingServiceInterface billingService = instance.provideBillingService(context, settingRepository, webService, subscriptionWebservice, adsService, authenticator, limitDialogService, ioDispatcher, networkDispatcher, mainDispatcher, coroutineScope);
    // A null service from the module stops here with a NullPointerException instead of being
    // injected.
    Preconditions.checkNotNullFromProvides(billingService);
    return billingService;
  }
}
