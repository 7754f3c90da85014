/*
 * Exposes VPN settings kept in a Preferences DataStore as flows; each flow maps every emitted
 * snapshot of the store to one value, falling back to a default when the key is absent.
 */
package com.obroto.bestvpn.bestvpn.repositories

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ConfigDatastoreRepository(
    private val preferencesDataStore: DataStore<Preferences>
) {
    companion object {
        /**
         * These strings are the names stored on disk, so renaming one leaves values saved under
         * the old name unread.
         */
        private object PreferencesKeys {
            val ENABLE_WIREGUARD = booleanPreferencesKey("enableWireguard")
            val CONFIG_CERTIFICATE = stringPreferencesKey("vpnCertificate")
            val connectDurationLimited = booleanPreferencesKey("connectDurationLimited")
            val connectDurationLimitShort = intPreferencesKey("connectDurationLimitShort")
            val connectDurationLimitLong = intPreferencesKey("connectDurationLimitLong")
        }
    }

    fun enableWireguard(): Flow<Boolean> = preferencesDataStore.data.map {
        it[PreferencesKeys.ENABLE_WIREGUARD] ?: false
    }

    /**
     * Unlike the other readers this has no default: a missing certificate emits null, which
     * callers must handle.
     */
    fun getConfigCert(): Flow<String?> = preferencesDataStore.data.map {
        it[PreferencesKeys.CONFIG_CERTIFICATE]
    }

    fun connectDurationLimited(): Flow<Boolean> = preferencesDataStore.data.map {
        it[PreferencesKeys.connectDurationLimited] ?: false
    }

    /**
     * An absent limit reads as 0, indistinguishable from a stored 0; the long limit below behaves
     * the same.
     */
    fun connectDurationLimitShort(): Flow<Int> = preferencesDataStore.data.map {
        it[PreferencesKeys.connectDurationLimitShort] ?: 0
    }

    fun connectDurationLimitLong(): Flow<Int> = preferencesDataStore.data.map {
        it[PreferencesKeys.connectDurationLimitLong] ?: 0
    }
}
