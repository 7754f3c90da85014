/*
 * Supplies MessageDao by resolving an AppDatabase from its provider and passing it to
 * CacheModule.provideMessageDao. The static helper checks the result for null, and the factory
 * holds only the module and the database provider.
 */
package com.obroto.bestvpn.bestvpn.di;

import com.obroto.bestvpn.bestvpn.dao.MessageDao;
import com.obroto.bestvpn.bestvpn.services.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CacheModule_ProvideMessageDaoFactory implements Factory<MessageDao> {
  private final CacheModule module;

  private final Provider<AppDatabase> dbProvider;

  public CacheModule_ProvideMessageDaoFactory(CacheModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public MessageDao get() {
    // get() keeps nothing: each call resolves the database and requests a DAO from the module
    // again.
    return provideMessageDao(module, dbProvider.get());
  }

  public static CacheModule_ProvideMessageDaoFactory create(CacheModule module,
      Provider<AppDatabase> dbProvider) {
    return new CacheModule_ProvideMessageDaoFactory(module, dbProvider);
  }

  public static MessageDao provideMessageDao(CacheModule instance, AppDatabase db) {
    MessageDao dao = instance.provideMessageDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
