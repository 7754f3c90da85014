/*
 * Injects an existing WireguardService.IntentReceiver instead of constructing it: injectMembers
 * takes a WireguardService and the executors from their providers and writes them into the
 * receiver's fields through two static setters. The providers are read only when injectMembers
 * runs, not when the injector is created.
 */
package com.obroto.bestvpn.bestvpn.services;

import com.obroto.bestvpn.bestvpn.AppExecutors;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WireguardService_IntentReceiver_MembersInjector implements MembersInjector<WireguardService.IntentReceiver>  {
    private final Provider<WireguardService> vpnServiceProvider;
    private final Provider<AppExecutors> appExecutorsProvider;

    public WireguardService_IntentReceiver_MembersInjector(Provider<WireguardService> vpnServiceProvider, Provider<AppExecutors> appExecutorsProvider) {
        this.vpnServiceProvider = vpnServiceProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    public static MembersInjector<WireguardService.IntentReceiver> create(
            Provider<WireguardService> vpnServiceProvider, Provider<AppExecutors> appExecutorsProvider) {
        return new WireguardService_IntentReceiver_MembersInjector(vpnServiceProvider, appExecutorsProvider);
    }

    @Override
    public void injectMembers(WireguardService.IntentReceiver instance) {
        // The service is assigned before the executors; a second call replaces both fields with
        // newly provided values.
        injectVpnService(instance, vpnServiceProvider.get());
        injectAppExecutors(instance, appExecutorsProvider.get());
    }

    public static void injectAppExecutors(WireguardService.IntentReceiver instance,
            AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }

    public static void injectVpnService(WireguardService.IntentReceiver instance,
            WireguardService vpnService) {
        instance.vpnService = vpnService;
    }
}
