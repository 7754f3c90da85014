/*
 * Checks the app's local storage on a Robolectric host. One test writes rows through each Room DAO
 * of the database that CacheModule provides, then reads them back through suspend, Flow, RxJava
 * and LiveData reads. The other test writes Preferences DataStore keys directly and reads them
 * through the two datastore repositories. Room calls go through io, and LiveData reads go through
 * the host's await, which moves the main looper on.
 */
package com.obroto.bestvpn.bestvpn

import android.app.Application
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.obroto.bestvpn.bestvpn.di.CacheModule
import com.obroto.bestvpn.bestvpn.di.DatastoreModule
import com.obroto.bestvpn.bestvpn.entities.Config
import com.obroto.bestvpn.bestvpn.entities.Location
import com.obroto.bestvpn.bestvpn.entities.LocationUpdate
import com.obroto.bestvpn.bestvpn.entities.Message
import com.obroto.bestvpn.bestvpn.entities.Setting
import com.obroto.bestvpn.bestvpn.entities.Subscription
import com.obroto.bestvpn.bestvpn.repositories.ConfigDatastoreRepository
import com.obroto.bestvpn.bestvpn.repositories.SettingDatastoreRepository
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RoboConfig

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class DataLayerTest {
    /**
     * A getter, so each test reads the application Robolectric made for it rather than one
     * captured earlier.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the database opens on first use, after the test has bound the invalidation service.
     */
    private val db by lazy { CacheModule().provideDb(context) }

    /** Room refuses the main thread, as the app's callers never use it. */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun tablesStoreAndReadBackRows() {
        // Must run before db is first touched below; otherwise Robolectric would hand Room a null
        // binder.
        bindRoomInvalidationService(context)
        // Arguments follow Config's constructor order. The id 1 is the key that load reads back,
        // and the equality check holds only if Config compares by value.
        val config = Config(1, "a", "b", "c", "d", 3, 10, 10, 5, false, true, true, true, false, false,
            "cert", true, 15, 60, true, 2, 1)
        io { db.configDao().save(config) }
        assertEquals(config, io { db.configDao().load(1) })

        io { db.settingDao().save(Setting(SettingKeys.CURRENT_LOCATION_ID, "7")) }
        assertEquals("7", io { db.settingDao().loadByKeyNow(SettingKeys.CURRENT_LOCATION_ID) }?.value)
        // The same row, read through the observable query, whose first emission is the current
        // list.
        assertEquals(listOf(Setting(SettingKeys.CURRENT_LOCATION_ID, "7")),
            io { db.settingDao().loadByKey(SettingKeys.CURRENT_LOCATION_ID).first() })

        // Saved out of id order, so the expected "1","2" checks the order that load returns rather
        // than insertion order.
        io { db.messageDao().saveAll(listOf(Message("2", "hi", "support"), Message("1", "hello", "me"))) }
        // An RxJava read, so it blocks on its own and needs no io wrapper.
        assertEquals(listOf("1", "2"), db.messageDao().load().blockingFirst()!!.map { it.id })

        val plan = Subscription("podpiska_year", "Year", "9.99", "50%")
        io { db.subscriptionDao().saveAll(listOf(plan)) }
        // loadAll gives LiveData, and await takes its first value.
        assertEquals(listOf(plan), db.subscriptionDao().loadAll().await())

        val paris = Location(7, "Paris", "FR", "eu", null, true, true, false, null, null, null, null)
        io { db.locationDao().upsert(listOf(paris, paris.copy(id = 8, name = "Oslo"))) }
        // Renames row 8 through the partial LocationUpdate, leaving row 7 untouched.
        io { db.locationDao().update(listOf(LocationUpdate(8, "Bergen", "NO", null, true, false, true, null))) }
        assertEquals("Bergen", db.locationDao().load(8).await()?.name)
        // Keeps only id 8, so Paris (7) must be gone.
        io { db.locationDao().deleteNotIn(listOf(8)) }
        assertNull(db.locationDao().load(7).await())
    }

    @Test
    fun settingsReadBackThroughDatastoreRepositories() {
        // FreshProcess clears this DataStore's singleton before each test, so no earlier test's
        // values remain.
        val store = DatastoreModule().providePreferencesDataStore(context)
        io {
            store.edit {
                it[stringPreferencesKey("vpnCertificate")] = "-----CERT-----"
                it[booleanPreferencesKey("enableWireguard")] = true
                it[longPreferencesKey(SettingKeys.PREMIUM_EXPIRES)] = 42L
            }
        }
        val config = ConfigDatastoreRepository(store)
        val settings = SettingDatastoreRepository(store)
        io {
            assertEquals("-----CERT-----", config.getConfigCert().first())
            assertEquals(true, config.enableWireguard().first())
            // Never written, so 0 is the repository's own default.
            assertEquals(0, config.connectDurationLimitShort().first())
            assertEquals(42L, settings.getLong(SettingKeys.PREMIUM_EXPIRES, 0).first())
            // Unset key, so the caller's default "none" comes back.
            assertEquals("none", settings.getString(SettingKeys.PREMIUM_PERIOD, "none").first())
        }
    }
}
