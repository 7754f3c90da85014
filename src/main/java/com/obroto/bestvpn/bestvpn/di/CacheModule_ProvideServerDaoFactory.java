/*
 * Supplies ServerDao by resolving an AppDatabase from its provider and handing it to
 * CacheModule.provideServerDao. The static helper rejects a null DAO, and no DAO is stored in the
 * factory.
 */
package com.obroto.bestvpn.bestvpn.di;

import com.obroto.bestvpn.bestvpn.dao.ServerDao;
import com.obroto.bestvpn.bestvpn.services.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CacheModule_ProvideServerDaoFactory implements Factory<ServerDao> {
  private final CacheModule module;

  private final Provider<AppDatabase> dbProvider;

  public CacheModule_ProvideServerDaoFactory(CacheModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ServerDao get() {
    // Each get() goes back through the database provider and the module, so reuse of a DAO depends
    // on what the module returns.
    return provideServerDao(module, dbProvider.get());
  }

  public static CacheModule_ProvideServerDaoFactory create(CacheModule module,
      Provider<AppDatabase> dbProvider) {
    return new CacheModule_ProvideServerDaoFactory(module, dbProvider);
  }

  public static ServerDao provideServerDao(CacheModule instance, AppDatabase db) {
    ServerDao dao = instance.provideServerDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
