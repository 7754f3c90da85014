/*
 * Dagger factory for WireguardService that combines a context, the log service, a WireguardTunnel,
 * a coroutine scope and two dispatchers. create stores the providers without resolving them. get
 * calls each provider once per invocation and hands the values to newInstance, which runs the
 * WireguardService constructor, so every get yields a new service object. Sharing of the
 * underlying dependencies is decided by the providers' scoping.
 */
package com.obroto.bestvpn.bestvpn.services;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.utils.WireguardTunnel;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class WireguardService_Factory implements dagger.internal.Factory<WireguardService> {
    private final Provider<Context> contextProvider;
    private final Provider<LogService> logServiceProvider;
    private final Provider<WireguardTunnel> tunnelProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;
    /**
     * Network and default dispatchers share the CoroutineDispatcher type, so their order in the
     * constructor, create and newInstance is what keeps them from being swapped.
     */
    private final Provider<CoroutineDispatcher> networkDispatcherProvider;
    private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

    public WireguardService_Factory(Provider<Context> contextProvider, Provider<LogService> logServiceProvider, Provider<WireguardTunnel> tunnelProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineDispatcher> networkDispatcherProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider) {
        this.contextProvider = contextProvider;
        this.logServiceProvider = logServiceProvider;
        this.tunnelProvider = tunnelProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.networkDispatcherProvider = networkDispatcherProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
    }

    @Override
    public WireguardService get() {
        // Providers are queried in field order; if one throws, no WireguardService is built.
        return newInstance(contextProvider.get(), logServiceProvider.get(), tunnelProvider.get(), coroutineScopeProvider.get(), networkDispatcherProvider.get(), defaultDispatcherProvider.get());
    }

    public static WireguardService_Factory create(Provider<Context> contextProvider,
            Provider<LogService> logServiceProvider, Provider<WireguardTunnel> tunnelProvider,
            Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineDispatcher> networkDispatcherProvider,
            Provider<CoroutineDispatcher> defaultDispatcherProvider) {
        return new WireguardService_Factory(contextProvider, logServiceProvider, tunnelProvider, coroutineScopeProvider, networkDispatcherProvider, defaultDispatcherProvider);
    }

    /**
     * Direct construction path used by get; callers that already hold the dependencies can use it
     * to skip the providers.
     */
    public static WireguardService newInstance(Context context, LogService logService,
            WireguardTunnel tunnel, CoroutineScope coroutineScope,
            CoroutineDispatcher networkDispatcher, CoroutineDispatcher defaultDispatcher) {
        return new WireguardService(context, logService, tunnel, coroutineScope, networkDispatcher, defaultDispatcher);
    }
}
