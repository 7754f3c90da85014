/*
 * Supplies FeatureToggleDao by resolving an AppDatabase from its provider and passing it to
 * CacheModule.provideFeatureToggleDao. The static helper throws if the module hands back null, and
 * the factory keeps only the module and the database provider.
 */
package com.obroto.bestvpn.bestvpn.di;

import com.obroto.bestvpn.bestvpn.dao.FeatureToggleDao;
import com.obroto.bestvpn.bestvpn.services.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CacheModule_ProvideFeatureToggleDaoFactory implements Factory<FeatureToggleDao> {
  private final CacheModule module;

  private final Provider<AppDatabase> dbProvider;

  public CacheModule_ProvideFeatureToggleDaoFactory(CacheModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public FeatureToggleDao get() {
    return provideFeatureToggleDao(module, dbProvider.get());
  }

  public static CacheModule_ProvideFeatureToggleDaoFactory create(CacheModule module,
      Provider<AppDatabase> dbProvider) {
    return new CacheModule_ProvideFeatureToggleDaoFactory(module, dbProvider);
  }

  /**
   * Public and static, so the DAO can be built from a module and a database already in hand, with
   * the same null check that get() applies.
   */
  public static FeatureToggleDao provideFeatureToggleDao(CacheModule instance, AppDatabase db) {
    FeatureToggleDao dao = instance.provideFeatureToggleDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
