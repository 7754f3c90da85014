/*
 * Supplies the AppDatabase by resolving a Context and handing it to CacheModule.provideDb, then
 * rejecting a null result. This factory is a Provider<AppDatabase>, the type that each DAO factory
 * in this package takes as its input.
 */
package com.obroto.bestvpn.bestvpn.di;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.services.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CacheModule_ProvideDbFactory implements Factory<AppDatabase> {
  private final CacheModule module;

  private final Provider<Context> contextProvider;

  public CacheModule_ProvideDbFactory(CacheModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // No caching here: every get() calls provideDb again, so reuse of one database depends on the
    // module or on scoping around this factory.
    return provideDb(module, contextProvider.get());
  }

  public static CacheModule_ProvideDbFactory create(CacheModule module,
      Provider<Context> contextProvider) {
    return new CacheModule_ProvideDbFactory(module, contextProvider);
  }

  public static AppDatabase provideDb(CacheModule instance, Context context) {
    AppDatabase database = instance.provideDb(context);
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
