/*
 * Provides the IO CoroutineDispatcher from CoroutineModule: get() calls provideIODispatcher and
 * throws if it returns null.
 */
package com.obroto.bestvpn.bestvpn.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CoroutineModule_ProvideIODispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineModule module;

  public CoroutineModule_ProvideIODispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideIODispatcher(module);
  }

  public static CoroutineModule_ProvideIODispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvideIODispatcherFactory(module);
  }

  public static CoroutineDispatcher provideIODispatcher(CoroutineModule instance) {
    CoroutineDispatcher dispatcher = instance.provideIODispatcher();
    // A null dispatcher fails here at injection time, not later when a coroutine is launched on
    // it.
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }
}
