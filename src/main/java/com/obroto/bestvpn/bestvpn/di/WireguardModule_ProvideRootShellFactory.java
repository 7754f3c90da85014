/*
 * Provides a RootShell by passing a Context, resolved from its provider, to
 * WireguardModule.provideRootShell. The module is fixed at construction, and the Context is looked
 * up only inside get().
 */
package com.obroto.bestvpn.bestvpn.di;

import android.content.Context;

import com.wireguard.android.util.RootShell;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class WireguardModule_ProvideRootShellFactory implements Factory<RootShell> {
  private final WireguardModule module;

  private final Provider<Context> contextProvider;

  public WireguardModule_ProvideRootShellFactory(WireguardModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RootShell get() {
    // Each call resolves the Context and asks the module for a RootShell. Whether two calls share
    // one shell depends on the module or on the binding's scope, not on this class.
    return provideRootShell(module, contextProvider.get());
  }

  public static WireguardModule_ProvideRootShellFactory create(WireguardModule module,
      Provider<Context> contextProvider) {
    return new WireguardModule_ProvideRootShellFactory(module, contextProvider);
  }

  public static RootShell provideRootShell(WireguardModule instance, Context context) {
    RootShell rootShell = instance.provideRootShell(context);
    Preconditions.checkNotNullFromProvides(rootShell);
    return rootShell;
  }
}
