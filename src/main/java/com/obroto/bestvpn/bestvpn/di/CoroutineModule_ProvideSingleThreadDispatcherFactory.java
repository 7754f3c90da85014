/*
 * Hands out the dispatcher from CoroutineModule.provideSingleThreadDispatcher through Dagger's
 * Factory interface. The module is fixed at construction, and the static method lets callers that
 * already hold a module skip building a factory object.
 */
package com.obroto.bestvpn.bestvpn.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CoroutineModule_ProvideSingleThreadDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineModule module;

  public CoroutineModule_ProvideSingleThreadDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideSingleThreadDispatcher(module);
  }

  public static CoroutineModule_ProvideSingleThreadDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvideSingleThreadDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideSingleThreadDispatcher(CoroutineModule instance) {
    CoroutineDispatcher dispatcher = instance.provideSingleThreadDispatcher();
    // Fails fast when the module yields null, which keeps the not-null contract of a provides
    // method.
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }
}
