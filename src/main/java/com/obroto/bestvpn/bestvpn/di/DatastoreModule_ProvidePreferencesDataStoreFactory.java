/*
 * Builds a Preferences DataStore on request by resolving a Context from its provider and passing
 * it to DatastoreModule.providePreferencesDataStore. The Context is looked up lazily inside get()
 * rather than at construction, so creating the factory does not resolve the Context binding.
 */
package com.obroto.bestvpn.bestvpn.di;

import android.content.Context;

import javax.inject.Provider;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Preconditions;

public final class DatastoreModule_ProvidePreferencesDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final DatastoreModule module;

  private final Provider<Context> contextProvider;

  public DatastoreModule_ProvidePreferencesDataStoreFactory(DatastoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Each get() resolves the Context from the provider and calls the module again; no DataStore
    // is cached here.
    return providePreferencesDataStore(module, contextProvider.get());
  }

  public static DatastoreModule_ProvidePreferencesDataStoreFactory create(DatastoreModule module,
      Provider<Context> contextProvider) {
    return new DatastoreModule_ProvidePreferencesDataStoreFactory(module, contextProvider);
  }

  public static DataStore<Preferences> providePreferencesDataStore(DatastoreModule instance,
      Context context) {
    DataStore<Preferences> dataStore = instance.providePreferencesDataStore(context);
    // A null DataStore from the module raises an exception here instead of being returned.
    Preconditions.checkNotNullFromProvides(dataStore);
    return dataStore;
  }
}
