/*
 * Exposes AppModule's CoroutineScope: get() calls the module's no-argument provideCoroutineScope
 * through a static helper that throws if the scope is null.
 */
package com.obroto.bestvpn.bestvpn.di;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class AppModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final AppModule module;

  public AppModule_ProvideCoroutineScopeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    // Each get() calls the module again, so whether one scope is shared depends on what AppModule
    // returns.
    return provideCoroutineScope(module);
  }

  public static AppModule_ProvideCoroutineScopeFactory create(AppModule module) {
    return new AppModule_ProvideCoroutineScopeFactory(module);
  }

  public static CoroutineScope provideCoroutineScope(AppModule instance) {
    CoroutineScope coroutineScope = instance.provideCoroutineScope();
    Preconditions.checkNotNullFromProvides(coroutineScope);
    return coroutineScope;
  }
}
