/*
 * Exposes the preferences DataStore kept in the file named settings. The delegate keeps one
 * instance per process, and the Singleton provider returns that instance to every injection.
 */
package com.obroto.bestvpn.bestvpn.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

@Module
class DatastoreModule {
    @Provides
    @Singleton
    fun providePreferencesDataStore(context: Context): DataStore<Preferences> =
        context.dataStore
}
