/*
 * Builds a WireguardTunnel from a coroutine scope and a dispatcher, each taken from its own
 * provider. Each get call asks both providers again and constructs a new WireguardTunnel. The
 * static newInstance lets callers pass the two values directly.
 */
package com.obroto.bestvpn.bestvpn.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class WireguardTunnel_Factory implements Factory<WireguardTunnel> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public WireguardTunnel_Factory(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public WireguardTunnel get() {
    // Arguments follow the constructor's order: scope first, then dispatcher.
    return newInstance(coroutineScopeProvider.get(), defaultDispatcherProvider.get());
  }

  public static WireguardTunnel_Factory create(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new WireguardTunnel_Factory(coroutineScopeProvider, defaultDispatcherProvider);
  }

  public static WireguardTunnel newInstance(CoroutineScope coroutineScope,
      CoroutineDispatcher defaultDispatcher) {
    return new WireguardTunnel(coroutineScope, defaultDispatcher);
  }
}
