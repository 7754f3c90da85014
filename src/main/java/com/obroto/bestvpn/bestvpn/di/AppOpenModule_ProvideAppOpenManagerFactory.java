/*
 * Exposes AppOpenManager from AppOpenModule with no dependencies of its own: get() calls the
 * module's provideAppOpenManager and rejects a null result.
 */
package com.obroto.bestvpn.bestvpn.di;

import com.obroto.bestvpn.bestvpn.services.ads.AppOpenManager;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class AppOpenModule_ProvideAppOpenManagerFactory implements Factory<AppOpenManager> {
  private final AppOpenModule module;

  public AppOpenModule_ProvideAppOpenManagerFactory(AppOpenModule module) {
    this.module = module;
  }

  @Override
  public AppOpenManager get() {
    // Each call reaches the module again, and this factory stores no manager, so any
    // single-instance behaviour rests on the module.
    return provideAppOpenManager(module);
  }

  public static AppOpenModule_ProvideAppOpenManagerFactory create(AppOpenModule module) {
    return new AppOpenModule_ProvideAppOpenManagerFactory(module);
  }

  public static AppOpenManager provideAppOpenManager(AppOpenModule instance) {
    AppOpenManager manager = instance.provideAppOpenManager();
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
