package com.obroto.bestvpn.bestvpn.logs

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.launchToHome
import com.obroto.bestvpn.bestvpn.loggedEvents
import com.obroto.bestvpn.bestvpn.nav
import com.obroto.bestvpn.bestvpn.runUntil
import com.obroto.bestvpn.bestvpn.standInBackend
import com.obroto.bestvpn.bestvpn.startAppInItsProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * Analytics and logs: LogService's events, which reach Firebase Analytics and the
 * Logger (read here from the device log), the install referrer receiver, and the hidden debug
 * screen with its log upload to the back end.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsAndLogsTest {
    private fun installEvents() = loggedEvents().filter { it.startsWith("install_") }

    @Test
    fun eachScreenIsLoggedUnderItsDestinationName() {
        val main = launchToHome()
        assertTrue("main_on_dest_nav_home" in loggedEvents())
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_apps, 0)
        assertTrue(runUntil { "main_on_dest_nav_apps" in loggedEvents() })
    }

    @Test
    fun installReferrerBroadcastIsLogged() {
        val app = startAppInItsProcess()
        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName).putExtra("referrer", "utm_source=store"))
        assertTrue(runUntil { installEvents() == listOf("install_referrer", "install_all") })

        // Extras without a referrer are still logged, as install_all alone.
        ShadowLog.clear()
        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName).putExtra("campaign", "spring"))
        assertTrue(runUntil { installEvents() == listOf("install_all") })
    }

    /** The lines the debug screen's list shows, each bound as the list binds it. */
    private fun listedLines(list: RecyclerView): List<String> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(R.id.messageContent).text.toString()
        }
    }

    @Test
    fun debugScreenListsAndUploadsTheLog() {
        val main = launchToHome()
        // more of the app's own log than the screen shows: each screen opened is logged
        val nav = main.nav()
        repeat(30) { nav.navigate(R.id.nav_apps); nav.navigateUp() }
        assertTrue(runUntil { loggedEvents().size > 50 })
        assertFalse(main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_debug).isVisible)
        nav.navigate(R.id.nav_debug)
        assertTrue(runUntil { (main.findViewById<RecyclerView>(R.id.debug_log_list)?.adapter?.itemCount ?: 0) > 0 })
        // LogService names destinations it doesn't list after their id.
        assertTrue("main_on_dest_unknown_${R.id.nav_debug}" in loggedEvents())
        // logcat -m 50 for the app's tag: the buffer's divider, then 50 of the app's own lines, no other tag's
        val listed = listedLines(main.findViewById(R.id.debug_log_list))
        assertEquals("--------- beginning of main", listed.first())
        assertEquals(50, listed.size - 1)
        assertTrue(listed.drop(1).all { " I ${main.packageName}: " in it })
        assertTrue(loggedEvents().containsAll(listed.drop(1).map { it.substringAfter(": ") }))

        val uploads = standInBackend.logs.size
        main.findViewById<View>(R.id.send_log_button).performClick()
        assertTrue(runUntil { ShadowToast.getTextOfLatestToast() == "Logs sent" })
        assertEquals(uploads + 1, standInBackend.logs.size)
        assertEquals(listed.joinToString("") { "\n" + it }, standInBackend.logs.last())
    }
}
