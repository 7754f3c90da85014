/*
 * Assembles the VPNServiceInterface from VPNServiceModule.provideVPNServiceAdapter. It feeds that
 * method three service objects (VPNService, WireguardService, ShadowsocksService), a
 * CoroutineScope and a CoroutineDispatcher. Each dependency sits behind its own provider, so
 * nothing is resolved until get() is called, and then all five are resolved on every call. The
 * module decides how the services are combined; this class only gathers the inputs, delegates, and
 * rejects a null result.
 */
package com.obroto.bestvpn.bestvpn.di;

import com.obroto.bestvpn.bestvpn.services.ShadowsocksService;
import com.obroto.bestvpn.bestvpn.services.VPNService;
import com.obroto.bestvpn.bestvpn.services.VPNServiceInterface;
import com.obroto.bestvpn.bestvpn.services.WireguardService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class VPNServiceModule_ProvideVPNServiceAdapterFactory implements Factory<VPNServiceInterface> {
  private final VPNServiceModule module;

  private final Provider<VPNService> vpnServiceProvider;

  private final Provider<WireguardService> wireguardServiceProvider;

  private final Provider<ShadowsocksService> shadowsocksServiceProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Dispatcher handed to the module as its defaultDispatcher argument; which dispatcher fills it
   * is set by whoever passes this provider in.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public VPNServiceModule_ProvideVPNServiceAdapterFactory(VPNServiceModule module,
      Provider<VPNService> vpnServiceProvider, Provider<WireguardService> wireguardServiceProvider,
      Provider<ShadowsocksService> shadowsocksServiceProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.module = module;
    this.vpnServiceProvider = vpnServiceProvider;
    this.wireguardServiceProvider = wireguardServiceProvider;
    this.shadowsocksServiceProvider = shadowsocksServiceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public VPNServiceInterface get() {
    // All five providers are resolved in declaration order, left to right, even if the module uses
    // only some of them. Building one adapter therefore also fetches every service behind these
    // providers.
    return provideVPNServiceAdapter(module, vpnServiceProvider.get(), wireguardServiceProvider.get(), shadowsocksServiceProvider.get(), coroutineScopeProvider.get(), defaultDispatcherProvider.get());
  }

  public static VPNServiceModule_ProvideVPNServiceAdapterFactory create(VPNServiceModule module,
      Provider<VPNService> vpnServiceProvider, Provider<WireguardService> wireguardServiceProvider,
      Provider<ShadowsocksService> shadowsocksServiceProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new VPNServiceModule_ProvideVPNServiceAdapterFactory(module, vpnServiceProvider, wireguardServiceProvider, shadowsocksServiceProvider, coroutineScopeProvider, defaultDispatcherProvider);
  }

  public static VPNServiceInterface provideVPNServiceAdapter(VPNServiceModule instance,
      VPNService vpnService, WireguardService wireguardService,
      ShadowsocksService shadowsocksService, CoroutineScope coroutineScope,
      CoroutineDispatcher defaultDispatcher) {
    VPNServiceInterface adapter = instance.provideVPNServiceAdapter(vpnService, wireguardService, shadowsocksService, coroutineScope, defaultDispatcher);
    // Throws rather than letting a null adapter reach injection sites.
    Preconditions.checkNotNullFromProvides(adapter);
    return adapter;
  }
}
