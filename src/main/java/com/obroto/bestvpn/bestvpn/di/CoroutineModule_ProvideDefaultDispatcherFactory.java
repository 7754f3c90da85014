/*
 * Provides the default CoroutineDispatcher from CoroutineModule, rejecting a null result before
 * returning it.
 */
package com.obroto.bestvpn.bestvpn.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CoroutineModule_ProvideDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineModule module;

  public CoroutineModule_ProvideDefaultDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideDefaultDispatcher(module);
  }

  public static CoroutineModule_ProvideDefaultDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvideDefaultDispatcherFactory(module);
  }

  /**
   * The return type is plain CoroutineDispatcher, the same as the IO dispatcher factory's, so the
   * two are told apart only by which binding uses each factory, not by type.
   */
  public static CoroutineDispatcher provideDefaultDispatcher(CoroutineModule instance) {
    CoroutineDispatcher dispatcher = instance.provideDefaultDispatcher();
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }
}
