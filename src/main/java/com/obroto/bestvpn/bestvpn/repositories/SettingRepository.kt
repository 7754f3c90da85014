/*
 * Stores typed settings under string keys: each setter writes the value to a Preferences DataStore
 * and then, as a string, to the database through settingDao, while every getter reads only from
 * settingDao. Setters pass their work to writeInOrder, which runs it in a detached coroutine
 * behind one Mutex. Flow getters map each DAO emission, and the synchronous getters read a single
 * row. Both kinds write the default back when the key has no stored value.
 */
package com.obroto.bestvpn.bestvpn.repositories

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.dao.SettingDao
import com.obroto.bestvpn.bestvpn.di.ActivityScope
import com.obroto.bestvpn.bestvpn.entities.Setting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Reads depend on settingDao alone; preferencesDataStore is only ever written here.
 */
@ActivityScope
class SettingRepository (private val settingDao: SettingDao,
                         private val appExecutors: AppExecutors,
                         private val coroutineScope: CoroutineScope,
                         private val preferencesDataStore: DataStore<Preferences>) {

    /** Keeps writes in the order the setters were called. */
    private val writeLock = Mutex()

    /** Runs [write] detached on the IO dispatcher, after every write that a setter started before it. */
    private fun writeInOrder(write: suspend () -> Unit) {
        // The Deferred from async is discarded, so a setter returns without waiting for its write
        // or seeing its outcome.
        @Suppress("DeferredResultUnused")
        coroutineScope.async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
            // CoroutineStart.UNDISPATCHED makes the caller's thread reach the lock before set
            // returns, and the Mutex hands itself to waiters first-come, so two set calls from one
            // thread are written in call order.
            writeLock.withLock { write() }
        }
    }

    // STRING

    /** Set a String setting */
    fun set(key: String, value: String) {

        writeInOrder {

            // Inside one write, the DataStore edit finishes before the DAO save starts.
            preferencesDataStore.edit {
                val prefKey = stringPreferencesKey(key)
                if (value == null)
                    it.remove(prefKey)
                else
                    it[prefKey] = value
            }

            // Fallback to database
            val setting = Setting(key, value)
            // The string is saved unchanged, and getString returns it unconverted.
            settingDao.save(setting)
        }
    }

    /**
     * Used in Flows, with given default value
     */
    fun getString(key: String, default: String): Flow<String> {
        // Only the first row of each emitted list is used. An empty list queues a write-back of
        // the default and emits the default. A row whose value is null throws here, while
        // getStringNow treats it as missing.
        return settingDao.loadByKey(key).map {
            if (it.isEmpty()) {
                set(key, default)
                default
            }
            else
                it[0].value!!
        }
    }

    /**
     * Ugly synchronous one
     */
    fun getStringNow(key: String, default: String): String {
        // A missing row and a null value both count as absent. The default is returned at once,
        // and its write-back is queued rather than awaited.
        val setting = settingDao.loadByKeyNow(key)
        return if (setting == null || setting.value == null) {
            set(key, default)
            default
        } else {
            setting.value
        }
    }


    // LONG

    fun set(key: String, value: Long) {

        writeInOrder {

            preferencesDataStore.edit {
                val prefKey = longPreferencesKey(key)
                it[prefKey] = value
            }

            // Fallback to database
            val setting = Setting(key, value.toString())
            // Longs are kept as decimal text, so 42L is saved as "42" and read back with toLong.
            settingDao.save(setting)
        }
    }

    /** Used in Flows, with given default value */
    fun getLong(key: String, default: Long): Flow<Long> {
        // If the row holds text that is not a number, such as a value saved by the String setter
        // under the same key, toLong throws NumberFormatException.
        return settingDao.loadByKey(key).map {
            if (it.isEmpty()) {
                set(key, default)
                default
            }
            else
                it[0].value!!.toLong()
        }
    }


    /** Ugly synchronous one */
    fun getLongNow(key: String, default: Long): Long {
        val setting = settingDao.loadByKeyNow(key)
        return if (setting == null || setting.value == null) {
            set(key, default)
            default
        } else {
            setting.value.toLong()
        }
    }

    // DOUBLE

    fun set(key: String, value: Double) {

        writeInOrder {

            preferencesDataStore.edit {
                val prefKey = doublePreferencesKey(key)
                it[prefKey] = value
            }

            // Fallback to database
            val setting = Setting(key, value.toString())
            settingDao.save(setting)
        }
    }

    /**
     * Used in Flows, with given default value
     */
    fun getDouble(key: String, default: Double): Flow<Double> {
        return settingDao.loadByKey(key).map {
            if (it.isEmpty()) {
                set(key, default)
                default
            }
            else
                it[0].value!!.toDouble()
        }
    }

    /** Ugly synchronous one */
    fun getDoubleNow(key: String, default: Double): Double {
        val setting = settingDao.loadByKeyNow(key)
        return if (setting == null || setting.value == null) {
            set(key, default)
            default
        } else {
            setting.value.toDouble()
        }
    }

    // BOOLEAN

    fun set(key: String, value: Boolean) {

        writeInOrder {

            preferencesDataStore.edit {
                val prefKey = booleanPreferencesKey(key)
                it[prefKey] = value
            }

            // Fallback to database
            val setting = Setting(key, value.toString())
            // true is saved as "true" and false as "false".
            settingDao.save(setting)
        }
    }

    /** Used in Flows, with given default value */
    fun getBoolean(key: String, default: Boolean): Flow<Boolean> {
        // parseBoolean returns true only for "true" in any letter case. Any other text, such as
        // "1", gives false rather than throwing.
        return settingDao.loadByKey(key).map {
            if (it.isEmpty()) {
                set(key, default)
                default
            }
            else
                java.lang.Boolean.parseBoolean(it[0].value!!)
        }
    }

    /** Ugly synchronous one */
    fun getBooleanNow(key: String, default: Boolean): Boolean {
        // This follows getStringNow, with the stored text passed through parseBoolean.
        val setting = settingDao.loadByKeyNow(key)
        return if (setting == null || setting.value == null) {
            set(key, default)
            default
        } else {
            java.lang.Boolean.parseBoolean(setting.value)
        }
    }


}
