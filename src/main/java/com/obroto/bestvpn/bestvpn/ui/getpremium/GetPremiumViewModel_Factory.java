/*
 * Builds GetPremiumViewModel instances for Dagger from ten providers. The constructor only stores
 * the providers; get resolves every one of them in order and passes the results to newInstance,
 * which calls the view model constructor. create is a static wrapper around the constructor, and
 * newInstance can be called directly when the dependencies are already in hand.
 */
package com.obroto.bestvpn.bestvpn.ui.getpremium;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.obroto.bestvpn.bestvpn.repositories.ConfigRepository;
import com.obroto.bestvpn.bestvpn.services.Authenticator;
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface;
import com.obroto.bestvpn.bestvpn.services.LogService;
import com.obroto.bestvpn.bestvpn.services.SubscriptionWebservice;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetPremiumViewModel_Factory implements Factory<GetPremiumViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<BillingServiceInterface> billingServiceProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<SubscriptionWebservice> webserviceProvider;

  private final Provider<LifecycleCoroutineScope> coroutineScopeProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LogService> logServiceProvider;

  /**
   * The three dispatcher providers share one type, so only their position tells them apart.
   * Swapping arguments in the constructor, create or newInstance would compile yet feed the view
   * model the wrong dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> networkDispatcherProvider;

  public GetPremiumViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<BillingServiceInterface> billingServiceProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<SubscriptionWebservice> webserviceProvider,
      Provider<LifecycleCoroutineScope> coroutineScopeProvider, Provider<Context> contextProvider,
      Provider<LogService> logServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> networkDispatcherProvider) {
    // Providers are only stored here; none is queried until get, so building the factory never
    // creates a dependency.
    this.configRepositoryProvider = configRepositoryProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.webserviceProvider = webserviceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.contextProvider = contextProvider;
    this.logServiceProvider = logServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.networkDispatcherProvider = networkDispatcherProvider;
  }

  /**
   * Each call constructs a fresh GetPremiumViewModel; whether its dependencies are shared with
   * earlier instances depends only on how each provider is scoped. A provider that throws aborts
   * the call before the view model exists.
   */
  @Override
  public GetPremiumViewModel get() {
    return newInstance(configRepositoryProvider.get(), billingServiceProvider.get(), authenticatorProvider.get(), webserviceProvider.get(), coroutineScopeProvider.get(), contextProvider.get(), logServiceProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), networkDispatcherProvider.get());
  }

  /**
   * Same as the constructor, offered as a static entry point; argument order must match the
   * constructor's parameter list exactly.
   */
  public static GetPremiumViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<BillingServiceInterface> billingServiceProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<SubscriptionWebservice> webserviceProvider,
      Provider<LifecycleCoroutineScope> coroutineScopeProvider, Provider<Context> contextProvider,
      Provider<LogService> logServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> networkDispatcherProvider) {
    return new GetPremiumViewModel_Factory(configRepositoryProvider, billingServiceProvider, authenticatorProvider, webserviceProvider, coroutineScopeProvider, contextProvider, logServiceProvider, ioDispatcherProvider, mainDispatcherProvider, networkDispatcherProvider);
  }

  /**
   * Bypasses the providers: given the ten resolved values in this order, it returns a new view
   * model, so callers holding the values need no providers.
   */
  public static GetPremiumViewModel newInstance(ConfigRepository configRepository,
      BillingServiceInterface billingService, Authenticator authenticator,
      SubscriptionWebservice webservice, LifecycleCoroutineScope coroutineScope, Context context,
      LogService logService, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, CoroutineDispatcher networkDispatcher) {
    return new GetPremiumViewModel(configRepository, billingService, authenticator, webservice, coroutineScope, context, logService, ioDispatcher, mainDispatcher, networkDispatcher);
  }
}
