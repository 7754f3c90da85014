/*
 * Supplies SubscriptionDao by resolving an AppDatabase from its provider and passing it to
 * CacheModule.provideSubscriptionDao. The static helper throws on a null DAO, and the factory
 * holds no DAO between calls.
 */
package com.obroto.bestvpn.bestvpn.di;

import com.obroto.bestvpn.bestvpn.dao.SubscriptionDao;
import com.obroto.bestvpn.bestvpn.services.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CacheModule_ProvideSubscriptionDaoFactory implements Factory<SubscriptionDao> {
  private final CacheModule module;

  private final Provider<AppDatabase> dbProvider;

  public CacheModule_ProvideSubscriptionDaoFactory(CacheModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SubscriptionDao get() {
    // The database provider is resolved on every get(), so each call requests a DAO from the
    // module anew.
    return provideSubscriptionDao(module, dbProvider.get());
  }

  public static CacheModule_ProvideSubscriptionDaoFactory create(CacheModule module,
      Provider<AppDatabase> dbProvider) {
    return new CacheModule_ProvideSubscriptionDaoFactory(module, dbProvider);
  }

  public static SubscriptionDao provideSubscriptionDao(CacheModule instance, AppDatabase db) {
    SubscriptionDao dao = instance.provideSubscriptionDao(db);
    // Turns a null DAO from the module into a NullPointerException at injection time.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
