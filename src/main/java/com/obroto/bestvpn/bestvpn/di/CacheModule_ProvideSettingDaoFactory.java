/*
 * Supplies SettingDao by resolving an AppDatabase from its provider and asking
 * CacheModule.provideSettingDao for the DAO. A null result triggers an exception in the static
 * helper, and the factory keeps only the module and the database provider.
 */
package com.obroto.bestvpn.bestvpn.di;

import com.obroto.bestvpn.bestvpn.dao.SettingDao;
import com.obroto.bestvpn.bestvpn.services.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CacheModule_ProvideSettingDaoFactory implements Factory<SettingDao> {
  private final CacheModule module;

  private final Provider<AppDatabase> dbProvider;

  public CacheModule_ProvideSettingDaoFactory(CacheModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SettingDao get() {
    // Nothing is cached, so every call resolves the database and asks the module again.
    return provideSettingDao(module, dbProvider.get());
  }

  public static CacheModule_ProvideSettingDaoFactory create(CacheModule module,
      Provider<AppDatabase> dbProvider) {
    return new CacheModule_ProvideSettingDaoFactory(module, dbProvider);
  }

  public static SettingDao provideSettingDao(CacheModule instance, AppDatabase db) {
    SettingDao dao = instance.provideSettingDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
