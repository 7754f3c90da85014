package com.obroto.bestvpn.bestvpn.logs

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.launchToHome
import com.obroto.bestvpn.bestvpn.loggedEvents
import com.obroto.bestvpn.bestvpn.navController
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
 * Analytics and logs (jobs 42, 43): LogService's events, which reach Firebase Analytics and the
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

    @Test
    fun debugScreenUploadsTheLog() {
        val main = launchToHome()
        assertFalse(main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_debug).isVisible)
        navController(main, R.id.nav_host_fragment_content_main).navigate(R.id.nav_debug)
        assertTrue(runUntil { main.findViewById<RecyclerView>(R.id.debug_log_list) != null })
        // LogService names destinations it doesn't list after their id.
        assertTrue("main_on_dest_unknown_${R.id.nav_debug}" in loggedEvents())

        val uploads = standInBackend.logs.size
        main.findViewById<View>(R.id.send_log_button).performClick()
        assertTrue(runUntil { ShadowToast.getTextOfLatestToast() == "Logs sent" })
        assertEquals(uploads + 1, standInBackend.logs.size)
    }
}
