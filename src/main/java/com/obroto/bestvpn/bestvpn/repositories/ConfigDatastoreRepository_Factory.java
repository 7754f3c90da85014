/*
 * Supplies ConfigDatastoreRepository objects built on a preferences DataStore. get() pulls the
 * store from the held provider and hands it to newInstance, which calls the constructor. The
 * factory keeps no repository, so each get() builds a new one.
 */
package com.obroto.bestvpn.bestvpn.repositories;

import javax.inject.Provider;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import androidx.datastore.preferences.core.Preferences;

public final class ConfigDatastoreRepository_Factory implements Factory<ConfigDatastoreRepository> {
  /**
   * Held as a provider rather than a resolved store, so the store is looked up only when get()
   * runs and not when the factory is created.
   */
  private final Provider<DataStore<Preferences>> preferencesDataStoreProvider;

  public ConfigDatastoreRepository_Factory(
      Provider<DataStore<Preferences>> preferencesDataStoreProvider) {
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
  }

  @Override
  public ConfigDatastoreRepository get() {
    return newInstance(preferencesDataStoreProvider.get());
  }

  public static ConfigDatastoreRepository_Factory create(
      Provider<DataStore<Preferences>> preferencesDataStoreProvider) {
    return new ConfigDatastoreRepository_Factory(preferencesDataStoreProvider);
  }

  public static ConfigDatastoreRepository newInstance(
      DataStore<Preferences> preferencesDataStore) {
    return new ConfigDatastoreRepository(preferencesDataStore);
  }
}
