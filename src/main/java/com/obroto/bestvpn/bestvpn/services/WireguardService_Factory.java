package com.obroto.bestvpn.bestvpn.services;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.utils.WireguardTunnel;

import hk.a_2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds WireguardService from six sources. The network and default dispatchers share one type, so
 * their order in each signature is all that separates them.
 */
public final class WireguardService_Factory implements vi.c_2<WireguardService> {
    private final a_2<Context> contextProvider;
    private final a_2<LogService> logServiceProvider;
    private final a_2<WireguardTunnel> tunnelProvider;
    private final a_2<CoroutineScope> coroutineScopeProvider;
    private final a_2<CoroutineDispatcher> networkDispatcherProvider;
    private final a_2<CoroutineDispatcher> defaultDispatcherProvider;

    /**
     * Only stores the sources. Nothing is read until get() runs.
     */
    public WireguardService_Factory(a_2<Context> contextProvider, a_2<LogService> logServiceProvider, a_2<WireguardTunnel> tunnelProvider, a_2<CoroutineScope> coroutineScopeProvider, a_2<CoroutineDispatcher> networkDispatcherProvider, a_2<CoroutineDispatcher> defaultDispatcherProvider) {
        this.contextProvider = contextProvider;
        this.logServiceProvider = logServiceProvider;
        this.tunnelProvider = tunnelProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.networkDispatcherProvider = networkDispatcherProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
    }

    @Override
    public WireguardService get() {
        // Each call reads every source again. The network dispatcher is passed before the default
        // one, matching newInstance.
        return newInstance(contextProvider.get(), logServiceProvider.get(), tunnelProvider.get(), coroutineScopeProvider.get(), networkDispatcherProvider.get(), defaultDispatcherProvider.get());
    }

    public static WireguardService_Factory create(a_2<Context> contextProvider,
            a_2<LogService> logServiceProvider, a_2<WireguardTunnel> tunnelProvider,
            a_2<CoroutineScope> coroutineScopeProvider, a_2<CoroutineDispatcher> networkDispatcherProvider,
            a_2<CoroutineDispatcher> defaultDispatcherProvider) {
        return new WireguardService_Factory(contextProvider, logServiceProvider, tunnelProvider, coroutineScopeProvider, networkDispatcherProvider, defaultDispatcherProvider);
    }

    /**
     * Builds a WireguardService from ready values, with no sources involved.
     */
    public static WireguardService newInstance(Context context, LogService logService,
            WireguardTunnel tunnel, CoroutineScope coroutineScope,
            CoroutineDispatcher networkDispatcher, CoroutineDispatcher defaultDispatcher) {
        return new WireguardService(context, logService, tunnel, coroutineScope, networkDispatcher, defaultDispatcher);
    }
}
