/*
 * Builds InvoicesViewModel objects. get reads the authenticator, web service and IO dispatcher
 * providers and passes their values to newInstance, which always calls the constructor, so every
 * get returns a new view model.
 */
package com.obroto.bestvpn.bestvpn.ui.invoices;

import com.obroto.bestvpn.bestvpn.services.Authenticator;
import com.obroto.bestvpn.bestvpn.services.SubscriptionWebservice;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class InvoicesViewModel_Factory implements Factory<InvoicesViewModel> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<SubscriptionWebservice> webserviceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public InvoicesViewModel_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<SubscriptionWebservice> webserviceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.webserviceProvider = webserviceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public InvoicesViewModel get() {
    // The dispatcher comes from ioDispatcherProvider, the third argument given to create or the
    // constructor. Its type is the general CoroutineDispatcher, so any dispatcher passed there is
    // accepted.
    return newInstance(authenticatorProvider.get(), webserviceProvider.get(), ioDispatcherProvider.get());
  }

  public static InvoicesViewModel_Factory create(
      Provider<Authenticator> authenticatorProvider,
      Provider<SubscriptionWebservice> webserviceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new InvoicesViewModel_Factory(authenticatorProvider, webserviceProvider, ioDispatcherProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build the view model directly, skipping the
   * providers.
   */
  public static InvoicesViewModel newInstance(Authenticator authenticator,
      SubscriptionWebservice webservice, CoroutineDispatcher ioDispatcher) {
    return new InvoicesViewModel(authenticator, webservice, ioDispatcher);
  }
}
