package com.obroto.bestvpn.bestvpn.services;

import com.obroto.bestvpn.bestvpn.AppExecutors;

import hk.a_2;

import ui.b_2;

/**
 * Fills the vpnService and appExecutors fields of an IntentReceiver created elsewhere. Those
 * fields are assigned directly, not through a constructor.
 */
public final class WireguardService_IntentReceiver_MembersInjector implements b_2<WireguardService.IntentReceiver>  {
    private final a_2<WireguardService> vpnServiceProvider;
    private final a_2<AppExecutors> appExecutorsProvider;

    public WireguardService_IntentReceiver_MembersInjector(a_2<WireguardService> vpnServiceProvider, a_2<AppExecutors> appExecutorsProvider) {
        this.vpnServiceProvider = vpnServiceProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    public static b_2<WireguardService.IntentReceiver> create(
            a_2<WireguardService> vpnServiceProvider, a_2<AppExecutors> appExecutorsProvider) {
        return new WireguardService_IntentReceiver_MembersInjector(vpnServiceProvider, appExecutorsProvider);
    }

    @Override
    public void injectMembers(WireguardService.IntentReceiver instance) {
        // vpnService is set before appExecutors. The receiver gets whatever WireguardService its
        // source returns at injection time.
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
