/*
 * Checks the location picker end to end: the current location is read from the home screen, from
 * the highlighted row in the list, and from the id stored in the app's settings database. Picking
 * Frankfurt stores "7" and starts connecting, while picking Fastest stores "1" and home shows
 * Fastest again.
 */
package com.obroto.bestvpn.bestvpn.premium

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.awaitDestination
import com.obroto.bestvpn.bestvpn.di.CacheModule
import com.obroto.bestvpn.bestvpn.launchToHome
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.runUntil
import com.obroto.bestvpn.bestvpn.textOf
import com.obroto.bestvpn.bestvpn.vpn.VpnAppTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The current location and the location list (the server lookup by IP: NetworkLayerTest). */
@RunWith(RobolectricTestRunner::class)
class LocationsTest : VpnAppTest() {
    /**
     * The Robolectric application, used to open the app's database outside any activity.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Blocks on Dispatchers.IO until the stored current-location value is read; it is null if no
     * row exists.
     */
    private fun storedLocationId() = runBlocking(Dispatchers.IO) {
        CacheModule().provideDb(app).settingDao().loadByKeyNow(SettingKeys.CURRENT_LOCATION_ID)?.value
    }

    /**
     * Waits until the list shows exactly these names, in any order. Rows are keyed by their text,
     * so two rows with the same name would collapse into one.
     */
    private fun RecyclerView.awaitRows(vararg names: String): Map<String, View> {
        check(runUntil { rows(R.id.messageContent).keys == names.toSet() }) { rows(R.id.messageContent).keys.toString() }
        return rows(R.id.messageContent)
    }

    /**
     * Throws if the row's background is not a ColorDrawable; otherwise it compares the background
     * with the highlight colour.
     */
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
        // Before anything is picked, the highlighted row is Fastest.
        assertEquals(true, rows.getValue("Fastest").isHighlighted())
        rows.getValue("Frankfurt").performClick()

        main.awaitDestination(R.id.nav_home)
        assertEquals("7", storedLocationId())
        check(runUntil { main.textOf(R.id.location_title) == "Frankfurt" }) { "home shows ${main.textOf(R.id.location_title)}" }
        // Picking a location also starts a connection.
        assertEquals(main.getString(R.string.connecting), main.textOf(R.id.connect_button))

        // Picking location 2 stores 1, which is shown as 2 again.
        main.findViewById<View>(R.id.curLocationLayout).performClick()
        main.awaitDestination(R.id.nav_locations)
        rows = main.findViewById<RecyclerView>(R.id.locations_list).awaitRows("Fastest", "Frankfurt")
        // The list now highlights the new pick and clears the old one.
        check(runUntil { rows.getValue("Frankfurt").isHighlighted() && !rows.getValue("Fastest").isHighlighted() })
        rows.getValue("Fastest").performClick()
        main.awaitDestination(R.id.nav_home)
        assertEquals("1", storedLocationId())
        check(runUntil { main.textOf(R.id.location_title) == "Fastest" }) { "home shows ${main.textOf(R.id.location_title)}" }
    }
}
