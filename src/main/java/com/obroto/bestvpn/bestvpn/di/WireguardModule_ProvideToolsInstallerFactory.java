/*
 * Builds a ToolsInstaller by handing a Context and a RootShell to
 * WireguardModule.provideToolsInstaller. Both inputs stay behind providers until get() runs. get()
 * then resolves the Context first and the RootShell second, calls the module, and checks the
 * result for null.
 */
package com.obroto.bestvpn.bestvpn.di;

import android.content.Context;

import com.wireguard.android.util.RootShell;
import com.wireguard.android.util.ToolsInstaller;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class WireguardModule_ProvideToolsInstallerFactory implements Factory<ToolsInstaller> {
  private final WireguardModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RootShell> rootShellProvider;

  public WireguardModule_ProvideToolsInstallerFactory(WireguardModule module,
      Provider<Context> contextProvider, Provider<RootShell> rootShellProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rootShellProvider = rootShellProvider;
  }

  @Override
  public ToolsInstaller get() {
    // No caching: each get() resolves both dependencies again and calls the module again.
    return provideToolsInstaller(module, contextProvider.get(), rootShellProvider.get());
  }

  public static WireguardModule_ProvideToolsInstallerFactory create(WireguardModule module,
      Provider<Context> contextProvider, Provider<RootShell> rootShellProvider) {
    return new WireguardModule_ProvideToolsInstallerFactory(module, contextProvider, rootShellProvider);
  }

  public static ToolsInstaller provideToolsInstaller(WireguardModule instance, Context context,
      RootShell rootShell) {
    ToolsInstaller installer = instance.provideToolsInstaller(context, rootShell);
    // Throws if the module returns null, so a ToolsInstaller from this factory is never null.
    Preconditions.checkNotNullFromProvides(installer);
    return installer;
  }
}
