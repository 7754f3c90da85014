/*
 * Supplies ConfigDao by resolving an AppDatabase from its provider and asking
 * CacheModule.provideConfigDao for the DAO. The static helper throws on a null DAO, and the
 * factory holds only the module and the database provider.
 */
package com.obroto.bestvpn.bestvpn.di;

import com.obroto.bestvpn.bestvpn.dao.ConfigDao;
import com.obroto.bestvpn.bestvpn.services.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CacheModule_ProvideConfigDaoFactory implements Factory<ConfigDao> {
  private final CacheModule module;

  private final Provider<AppDatabase> dbProvider;

  public CacheModule_ProvideConfigDaoFactory(CacheModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ConfigDao get() {
    // Each get() resolves the database and calls the module again; no DAO is kept here.
    return provideConfigDao(module, dbProvider.get());
  }

  public static CacheModule_ProvideConfigDaoFactory create(CacheModule module,
      Provider<AppDatabase> dbProvider) {
    return new CacheModule_ProvideConfigDaoFactory(module, dbProvider);
  }

  public static ConfigDao provideConfigDao(CacheModule instance, AppDatabase db) {
    ConfigDao dao = instance.provideConfigDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
