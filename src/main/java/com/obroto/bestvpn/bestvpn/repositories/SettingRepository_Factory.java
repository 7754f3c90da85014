/*
 * Builds SettingRepository from a SettingDao, an AppExecutors, a CoroutineScope and a preferences
 * DataStore. The four providers are stored at construction and resolved in that order on every
 * get(). The results are passed through newInstance to the constructor. Nothing is cached in the
 * factory, so each get() returns a fresh repository.
 */
package com.obroto.bestvpn.bestvpn.repositories;

import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.dao.SettingDao;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import androidx.datastore.preferences.core.Preferences;

public final class SettingRepository_Factory implements Factory<SettingRepository> {
  private final Provider<SettingDao> settingDaoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<DataStore<Preferences>> preferencesDataStoreProvider;

  public SettingRepository_Factory(Provider<SettingDao> settingDaoProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DataStore<Preferences>> preferencesDataStoreProvider) {
    this.settingDaoProvider = settingDaoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
  }

  @Override
  public SettingRepository get() {
    // If a provider throws, the exception leaves get() and no repository is created. The providers
    // listed before it have already been called by then.
    return newInstance(settingDaoProvider.get(), appExecutorsProvider.get(), coroutineScopeProvider.get(), preferencesDataStoreProvider.get());
  }

  /**
   * Same result as the constructor: a factory that holds the four providers without resolving any
   * of them.
   */
  public static SettingRepository_Factory create(Provider<SettingDao> settingDaoProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DataStore<Preferences>> preferencesDataStoreProvider) {
    return new SettingRepository_Factory(settingDaoProvider, appExecutorsProvider, coroutineScopeProvider, preferencesDataStoreProvider);
  }

  /**
   * Lets a caller build the repository from ready values without any providers. The four arguments
   * go to the constructor in the same order they arrive.
   */
  public static SettingRepository newInstance(SettingDao settingDao, AppExecutors appExecutors,
      CoroutineScope coroutineScope, DataStore<Preferences> preferencesDataStore) {
    return new SettingRepository(settingDao, appExecutors, coroutineScope, preferencesDataStore);
  }
}
