/*
 * Supplies SettingDatastoreRepository objects on top of a preferences DataStore, in the same way
 * as ConfigDatastoreRepository_Factory. get() resolves the store from its provider and newInstance
 * calls the constructor, so each get() constructs a new repository. Both factories ask for
 * DataStore<Preferences>, and whether they get the same store depends on how that provider is
 * bound.
 */
package com.obroto.bestvpn.bestvpn.repositories;

import javax.inject.Provider;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import androidx.datastore.preferences.core.Preferences;

public final class SettingDatastoreRepository_Factory implements Factory<SettingDatastoreRepository> {
  private final Provider<DataStore<Preferences>> preferencesDataStoreProvider;

  public SettingDatastoreRepository_Factory(
      Provider<DataStore<Preferences>> preferencesDataStoreProvider) {
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
  }

  @Override
  public SettingDatastoreRepository get() {
    return newInstance(preferencesDataStoreProvider.get());
  }

  public static SettingDatastoreRepository_Factory create(
      Provider<DataStore<Preferences>> preferencesDataStoreProvider) {
    return new SettingDatastoreRepository_Factory(preferencesDataStoreProvider);
  }

  public static SettingDatastoreRepository newInstance(
      DataStore<Preferences> preferencesDataStore) {
    return new SettingDatastoreRepository(preferencesDataStore);
  }
}
