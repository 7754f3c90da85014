/*
 * Builds SubscriptionViewModel objects for Dagger from an Authenticator, a SubscriptionWebservice
 * and an IO coroutine dispatcher. The three providers are stored at construction. Every get() asks
 * each provider for a value and passes the values to newInstance, which calls the view model
 * constructor, so no instance is kept and each call gives a new one. create does the same as the
 * constructor, reached through a static call.
 */
package com.obroto.bestvpn.bestvpn.ui.subscription;

import com.obroto.bestvpn.bestvpn.services.Authenticator;
import com.obroto.bestvpn.bestvpn.services.SubscriptionWebservice;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
    private final Provider<Authenticator> authenticatorProvider;
    private final Provider<SubscriptionWebservice> webserviceProvider;
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public SubscriptionViewModel_Factory(Provider<Authenticator> authenticatorProvider, Provider<SubscriptionWebservice> webserviceProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.authenticatorProvider = authenticatorProvider;
        this.webserviceProvider = webserviceProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public SubscriptionViewModel get() {
        return newInstance(authenticatorProvider.get(), webserviceProvider.get(), ioDispatcherProvider.get());
    }

    public static SubscriptionViewModel_Factory create(Provider<Authenticator> authenticatorProvider, Provider<SubscriptionWebservice> webserviceProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new com.obroto.bestvpn.bestvpn.ui.subscription.SubscriptionViewModel_Factory(authenticatorProvider, webserviceProvider, ioDispatcherProvider);
    }

    /**
     * Takes finished dependencies instead of providers, so a caller can build a view model
     * directly with chosen arguments.
     */
    public static SubscriptionViewModel newInstance(Authenticator authenticator, SubscriptionWebservice webservice, CoroutineDispatcher ioDispatcher) {
        return new SubscriptionViewModel(authenticator, webservice, ioDispatcher);
    }
}
