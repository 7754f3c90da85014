/*
 * Wraps CoroutineModule.provideNetworkDispatcher as a Dagger Factory of CoroutineDispatcher. get()
 * keeps no cached value and calls the module again on every request, so whether callers share one
 * dispatcher is decided by the module, not here.
 */
package com.obroto.bestvpn.bestvpn.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CoroutineModule_ProvideNetworkDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineModule module;

  public CoroutineModule_ProvideNetworkDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideNetworkDispatcher(module);
  }

  public static CoroutineModule_ProvideNetworkDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvideNetworkDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideNetworkDispatcher(CoroutineModule instance) {
    CoroutineDispatcher dispatcher = instance.provideNetworkDispatcher();
    // A null from the module fails here with an exception instead of being handed to consumers.
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }
}
