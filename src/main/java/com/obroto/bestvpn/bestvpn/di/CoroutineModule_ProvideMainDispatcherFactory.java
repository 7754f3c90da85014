/*
 * Supplies a CoroutineDispatcher through Dagger's Factory interface by delegating to
 * CoroutineModule.provideMainDispatcher and rejecting a null result. The instance path (create,
 * then get) and the static provideMainDispatcher share that one delegation, so both behave the
 * same.
 */
package com.obroto.bestvpn.bestvpn.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CoroutineModule_ProvideMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineModule module;

  public CoroutineModule_ProvideMainDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideMainDispatcher(module);
  }

  public static CoroutineModule_ProvideMainDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvideMainDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideMainDispatcher(CoroutineModule instance) {
    CoroutineDispatcher dispatcher = instance.provideMainDispatcher();
    // Throws if the module returned null, so consumers never receive a null dispatcher.
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }
}
