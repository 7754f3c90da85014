package com.obroto.bestvpn.bestvpn.di;

import androidx.lifecycle.x_2;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * Supplies x_2 from ActivityCoroutineModule. Nothing is cached here, so each get() calls the
 * module again.
 */
public final class ActivityCoroutineModule_ProvideCoroutineScopeFactory implements Factory<x_2> {
  private final ActivityCoroutineModule module;

  public ActivityCoroutineModule_ProvideCoroutineScopeFactory(ActivityCoroutineModule module) {
    this.module = module;
  }

  @Override
  public x_2 get() {
    return provideCoroutineScope(module);
  }

  public static ActivityCoroutineModule_ProvideCoroutineScopeFactory create(
      ActivityCoroutineModule module) {
    return new ActivityCoroutineModule_ProvideCoroutineScopeFactory(module);
  }

  /**
   * The module's result goes through JsonUtils.checkNotNull before it is handed out.
   */
  public static x_2 provideCoroutineScope(ActivityCoroutineModule instance) {
    x_2 coroutineScope = instance.provideCoroutineScope();
    Preconditions.checkNotNullFromProvides(coroutineScope);
    return coroutineScope;
  }
}
