/*
 * Builds VPNServiceAdapter objects from providers for three connection services (VPNService,
 * WireguardService and ShadowsocksService), a coroutine scope and a default dispatcher. get
 * resolves each provider in that order and hands the values to newInstance, which calls the
 * VPNServiceAdapter constructor.
 */
package com.obroto.bestvpn.bestvpn.services;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class VPNServiceAdapter_Factory implements Factory<VPNServiceAdapter> {
  private final Provider<VPNService> vpnServiceProvider;

  private final Provider<WireguardService> wireguardServiceProvider;

  private final Provider<ShadowsocksService> shadowsocksServiceProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Only a default dispatcher is requested here, unlike the service factories that take main, io
   * or network dispatchers.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public VPNServiceAdapter_Factory(Provider<VPNService> vpnServiceProvider,
      Provider<WireguardService> wireguardServiceProvider,
      Provider<ShadowsocksService> shadowsocksServiceProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.vpnServiceProvider = vpnServiceProvider;
    this.wireguardServiceProvider = wireguardServiceProvider;
    this.shadowsocksServiceProvider = shadowsocksServiceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public VPNServiceAdapter get() {
    // Resolving the three connection services can cascade. If the ShadowsocksService provider is a
    // ShadowsocksService_Factory, this one get call also triggers its eleven provider lookups.
    // Each get returns a separate adapter.
    return newInstance(vpnServiceProvider.get(), wireguardServiceProvider.get(), shadowsocksServiceProvider.get(), coroutineScopeProvider.get(), defaultDispatcherProvider.get());
  }

  /**
   * Returns a new factory over the same five providers, exactly as the constructor would.
   */
  public static VPNServiceAdapter_Factory create(
      Provider<VPNService> vpnServiceProvider,
      Provider<WireguardService> wireguardServiceProvider,
      Provider<ShadowsocksService> shadowsocksServiceProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new VPNServiceAdapter_Factory(vpnServiceProvider, wireguardServiceProvider, shadowsocksServiceProvider, coroutineScopeProvider, defaultDispatcherProvider);
  }

  public static VPNServiceAdapter newInstance(VPNService vpnService,
      WireguardService wireguardService, ShadowsocksService shadowsocksService, CoroutineScope coroutineScope,
      CoroutineDispatcher defaultDispatcher) {
    return new VPNServiceAdapter(vpnService, wireguardService, shadowsocksService, coroutineScope, defaultDispatcher);
  }
}
