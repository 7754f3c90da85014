/*
 * Gives read-only, typed views of a Preferences DataStore. Each getter turns a string name into a
 * typed key and maps the store's data flow to that key's value. When the key is missing, the
 * getter falls back to the caller's default. The class has no write methods.
 */
package com.obroto.bestvpn.bestvpn.repositories

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingDatastoreRepository(private val preferencesDataStore: DataStore<Preferences>) {
    fun getDouble(key: String, default: Double) : Flow<Double> {
        // The local key shadows the String parameter, so from here on key means the typed
        // Preferences.Key.
        val key = doublePreferencesKey(key)
        // The flow emits again whenever the store's data emits, so collectors may see equal values
        // repeated. For example, getDouble("x", 0.5) emits 0.5 until x is stored.
        return preferencesDataStore.data.map { preferences ->
            preferences[key] ?: default
        }
    }

    fun getLong(key: String, default: Long) : Flow<Long> {
        val key = longPreferencesKey(key)
        return preferencesDataStore.data.map { preferences ->
            preferences[key] ?: default
        }
    }

    fun getBoolean(key: String, default: Boolean) : Flow<Boolean> {
        val key = booleanPreferencesKey(key)
        return preferencesDataStore.data.map { preferences ->
            preferences[key] ?: default
        }
    }

    fun getString(key: String, default: String) : Flow<String> {
        val key = stringPreferencesKey(key)
        return preferencesDataStore.data.map { preferences ->
            preferences[key] ?: default
        }
    }
}
