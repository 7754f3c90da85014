/*
 * Supplies LocationDao by resolving an AppDatabase from its provider and asking
 * CacheModule.provideLocationDao for the DAO. A null result is rejected before return, and the
 * factory stores no DAO of its own.
 */
package com.obroto.bestvpn.bestvpn.di;

import com.obroto.bestvpn.bestvpn.dao.LocationDao;
import com.obroto.bestvpn.bestvpn.services.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CacheModule_ProvideLocationDaoFactory implements Factory<LocationDao> {
  private final CacheModule module;

  private final Provider<AppDatabase> dbProvider;

  public CacheModule_ProvideLocationDaoFactory(CacheModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public LocationDao get() {
    // The database provider is consulted on every call, so repeated get() calls reach the module
    // each time.
    return provideLocationDao(module, dbProvider.get());
  }

  public static CacheModule_ProvideLocationDaoFactory create(CacheModule module,
      Provider<AppDatabase> dbProvider) {
    return new CacheModule_ProvideLocationDaoFactory(module, dbProvider);
  }

  public static LocationDao provideLocationDao(CacheModule instance, AppDatabase db) {
    LocationDao dao = instance.provideLocationDao(db);
    // A null DAO fails here with a NullPointerException instead of surfacing later at the first
    // query.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
