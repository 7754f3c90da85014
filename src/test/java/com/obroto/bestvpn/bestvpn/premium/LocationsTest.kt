package com.obroto.bestvpn.bestvpn.premium

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.bindRoomInvalidationService
import com.obroto.bestvpn.bestvpn.di.CacheModule
import com.obroto.bestvpn.bestvpn.di.NetworkModule
import com.obroto.bestvpn.bestvpn.entities.Server
import com.obroto.bestvpn.bestvpn.launchToHome
import com.obroto.bestvpn.bestvpn.repositories.LocationRepository
import com.obroto.bestvpn.bestvpn.repositories.Resource
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.repositories.Status
import com.obroto.bestvpn.bestvpn.runUntil
import com.obroto.bestvpn.bestvpn.services.LogService
import com.obroto.bestvpn.bestvpn.standInBackend
import com.sarvarcorp.helpers.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowVpnService

/** Jobs 27–29: the current location, the location list and the server lookup by IP. */
@RunWith(RobolectricTestRunner::class)
class LocationsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun grantVpnPermission() = ShadowVpnService.setPrepareResult(null)


    private fun storedLocationId() = runBlocking(Dispatchers.IO) {
        CacheModule().provideDb(app).settingDao().loadByKeyNow(SettingKeys.CURRENT_LOCATION_ID)?.value
    }

    private fun RecyclerView.awaitRows(vararg names: String): Map<String, View> {
        check(runUntil { rows(R.id.messageContent).keys == names.toSet() }) { rows(R.id.messageContent).keys.toString() }
        return rows(R.id.messageContent)
    }

    private fun View.isHighlighted() = (background as ColorDrawable).color == context.getColor(R.color.colorBlueTransporent)

    @Test
    fun pickingALocationMakesItCurrentAndConnects() {
        val main = launchToHome()
        // Nothing picked yet: the stored default, location 1, is shown as location 2.
        check(runUntil { main.textOf(R.id.location_title) == "Fastest" }) { "home shows ${main.textOf(R.id.location_title)}" }
        main.findViewById<View>(R.id.curLocationLayout).performClick()
        main.awaitDestination(R.id.nav_locations)

        // A free user gets the back end's free list ("list"); location 1 itself is never listed.
        var rows = main.findViewById<RecyclerView>(R.id.locations_list).awaitRows("Fastest", "Frankfurt")
        assertEquals(true, rows.getValue("Fastest").isHighlighted())
        rows.getValue("Frankfurt").performClick()

        main.awaitDestination(R.id.nav_home)
        assertEquals("7", storedLocationId())
        check(runUntil { main.textOf(R.id.location_title) == "Frankfurt" }) { "home shows ${main.textOf(R.id.location_title)}" }
        assertEquals(main.getString(R.string.connecting), main.textOf(R.id.connect_button))

        // Picking location 2 stores 1, which is shown as 2 again.
        main.findViewById<View>(R.id.curLocationLayout).performClick()
        main.awaitDestination(R.id.nav_locations)
        rows = main.findViewById<RecyclerView>(R.id.locations_list).awaitRows("Fastest", "Frankfurt")
        check(runUntil { rows.getValue("Frankfurt").isHighlighted() && !rows.getValue("Fastest").isHighlighted() })
        rows.getValue("Fastest").performClick()
        main.awaitDestination(R.id.nav_home)
        assertEquals("1", storedLocationId())
        check(runUntil { main.textOf(R.id.location_title) == "Fastest" }) { "home shows ${main.textOf(R.id.location_title)}" }
    }

    /** No screen shows the looked-up server (HomeViewModel.server has no observer), so the repository is asked as the view models ask it. */
    @Test
    fun serverIsLookedUpByItsIpAndKept() {
        standInBackend.applySettings()
        bindRoomInvalidationService(app)
        val executors = AppExecutors()
        val db = CacheModule().provideDb(app)
        val webservice = NetworkModule().provideWebserviceRetrier(executors, LogService(Logger(app), FirebaseAnalytics.getInstance(app)))
        val repository = LocationRepository(webservice, db.locationDao(), db.serverDao(), executors)

        val known = repository.getServerLocation("127.0.0.1").await { it.status != Status.LOADING }
        assertEquals(Resource.success(Server(1, "DE", "127.0.0.1")), known)
        assertEquals(Server(1, "DE", "127.0.0.1"), db.serverDao().loadByIP("127.0.0.1").await { it != null })

        // An address the back end doesn't know is an error, with nothing to show.
        val unknown = repository.getServerLocation("192.0.2.1").await { it.status != Status.LOADING }
        assertEquals(Status.ERROR, unknown.status)
        assertNull(unknown.data)
    }

    private fun <T> LiveData<T>.await(until: (T) -> Boolean): T {
        var value: T? = null
        observeForever { value = it }
        check(runUntil { value?.let(until) == true }) { "last value $value" }
        return value!!
    }
}
