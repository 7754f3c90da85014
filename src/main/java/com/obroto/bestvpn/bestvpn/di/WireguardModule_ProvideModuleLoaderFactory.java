/*
 * Creates a ModuleLoader from WireguardModule.provideModuleLoader, which takes a Context and a
 * RootShell. The RootShell comes from its own provider, so this factory depends on the RootShell
 * binding being resolvable whenever get() runs.
 */
package com.obroto.bestvpn.bestvpn.di;

import android.content.Context;

import wireguard.ModuleLoader;
import com.wireguard.android.util.RootShell;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class WireguardModule_ProvideModuleLoaderFactory implements Factory<ModuleLoader> {
  private final WireguardModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RootShell> rootShellProvider;

  public WireguardModule_ProvideModuleLoaderFactory(WireguardModule module,
      Provider<Context> contextProvider, Provider<RootShell> rootShellProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rootShellProvider = rootShellProvider;
  }

  @Override
  public ModuleLoader get() {
    // Context is resolved before RootShell. Each get() resolves both again and calls the module,
    // with no result cached.
    return provideModuleLoader(module, contextProvider.get(), rootShellProvider.get());
  }

  public static WireguardModule_ProvideModuleLoaderFactory create(WireguardModule module,
      Provider<Context> contextProvider, Provider<RootShell> rootShellProvider) {
    return new WireguardModule_ProvideModuleLoaderFactory(module, contextProvider, rootShellProvider);
  }

  public static ModuleLoader provideModuleLoader(WireguardModule instance, Context context,
      RootShell rootShell) {
    ModuleLoader loader = instance.provideModuleLoader(context, rootShell);
    // Rejects a null loader so callers never have to check for one.
    Preconditions.checkNotNullFromProvides(loader);
    return loader;
  }
}
