/*
 * Supplies the dependency graph with the LifecycleCoroutineScope from ActivityCoroutineModule. get
 * delegates to the static provideCoroutineScope, which asks the module on every call and rejects a
 * null result.
 */
package com.obroto.bestvpn.bestvpn.di;

import androidx.lifecycle.LifecycleCoroutineScope;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ActivityCoroutineModule_ProvideCoroutineScopeFactory implements Factory<LifecycleCoroutineScope> {
  private final ActivityCoroutineModule module;

  public ActivityCoroutineModule_ProvideCoroutineScopeFactory(ActivityCoroutineModule module) {
    this.module = module;
  }

  @Override
  public LifecycleCoroutineScope get() {
    return provideCoroutineScope(module);
  }

  public static ActivityCoroutineModule_ProvideCoroutineScopeFactory create(
      ActivityCoroutineModule module) {
    return new ActivityCoroutineModule_ProvideCoroutineScopeFactory(module);
  }

  /**
   * Nothing is cached here: each call reaches the module again. A null from the module becomes a
   * NullPointerException through checkNotNullFromProvides.
   */
  public static LifecycleCoroutineScope provideCoroutineScope(ActivityCoroutineModule instance) {
    LifecycleCoroutineScope coroutineScope = instance.provideCoroutineScope();
    Preconditions.checkNotNullFromProvides(coroutineScope);
    return coroutineScope;
  }
}
