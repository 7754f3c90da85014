/*
 * Exposes ContextModule's Context: get() calls the module's provideContext and throws if it
 * returns null. This factory is a Provider<Context>, the type through which the other factories
 * here receive their Context.
 */
package com.obroto.bestvpn.bestvpn.di;

import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ContextModule_ProvideContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextModule_ProvideContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Each call asks the module again; no Context is stored in the factory.
    return provideContext(module);
  }

  public static ContextModule_ProvideContextFactory create(ContextModule module) {
    return new ContextModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ContextModule instance) {
    Context context = instance.provideContext();
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
