package com.obroto.bestvpn.bestvpn.services;

import dagger.internal.Factory;

import hk.a_2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds VPNServiceAdapter over three backend services: VPNService, WireguardService and
 * ShadowsocksService.
 */
public final class VPNServiceAdapter_Factory implements Factory<VPNServiceAdapter> {
  private final a_2<VPNService> vpnServiceProvider;

  private final a_2<WireguardService> wireguardServiceProvider;

  private final a_2<ShadowsocksService> shadowsocksServiceProvider;

  private final a_2<CoroutineScope> coroutineScopeProvider;

  private final a_2<CoroutineDispatcher> defaultDispatcherProvider;

  public VPNServiceAdapter_Factory(a_2<VPNService> vpnServiceProvider,
      a_2<WireguardService> wireguardServiceProvider,
      a_2<ShadowsocksService> shadowsocksServiceProvider,
      a_2<CoroutineScope> coroutineScopeProvider,
      a_2<CoroutineDispatcher> defaultDispatcherProvider) {
    this.vpnServiceProvider = vpnServiceProvider;
    this.wireguardServiceProvider = wireguardServiceProvider;
    this.shadowsocksServiceProvider = shadowsocksServiceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  /**
   * All three backends are obtained before the adapter is constructed, and none is deferred.
   * Building one adapter therefore resolves every backend through its holder.
   */
  @Override
  public VPNServiceAdapter get() {
    return newInstance(vpnServiceProvider.get(), wireguardServiceProvider.get(), shadowsocksServiceProvider.get(), coroutineScopeProvider.get(), defaultDispatcherProvider.get());
  }

  public static VPNServiceAdapter_Factory create(
      a_2<VPNService> vpnServiceProvider,
      a_2<WireguardService> wireguardServiceProvider,
      a_2<ShadowsocksService> shadowsocksServiceProvider,
      a_2<CoroutineScope> coroutineScopeProvider,
      a_2<CoroutineDispatcher> defaultDispatcherProvider) {
    return new VPNServiceAdapter_Factory(vpnServiceProvider, wireguardServiceProvider, shadowsocksServiceProvider, coroutineScopeProvider, defaultDispatcherProvider);
  }

  /**
   * Only the default dispatcher is passed here. The shared CoroutineScope comes fourth, just
   * before it.
   */
  public static VPNServiceAdapter newInstance(VPNService vpnService,
      WireguardService wireguardService, ShadowsocksService shadowsocksService, CoroutineScope coroutineScope,
      CoroutineDispatcher defaultDispatcher) {
    return new VPNServiceAdapter(vpnService, wireguardService, shadowsocksService, coroutineScope, defaultDispatcher);
  }
}
