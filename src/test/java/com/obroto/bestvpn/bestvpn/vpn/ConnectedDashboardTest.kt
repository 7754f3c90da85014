/*
 * Checks the connected dashboard and the connect info screen once a session is up. Each test
 * connects first and then navigates by graph id through show, which waits until the destination is
 * current. The dashboard test reads the duration and speed, then uses the fix button, which
 * switches to the WireGuard WebSocket tunnel. The info test reads the location and figures and
 * disconnects from there.
 */
package com.obroto.bestvpn.bestvpn.vpn

import android.view.View
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.awaitDestination
import com.obroto.bestvpn.bestvpn.launchToHome
import com.obroto.bestvpn.bestvpn.nav
import com.obroto.bestvpn.bestvpn.runUntil
import com.obroto.bestvpn.bestvpn.services.VPNServiceAdapter.ServiceType
import com.obroto.bestvpn.bestvpn.textOf
import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment.ConnectionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The connected dashboard and the connect info screen. Nothing in the app navigates to these two screens
 * (only MainActivityGoToConnected.kt's extension would, and nothing calls it), so the tests go there by the nav graph.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectedDashboardTest : VpnAppTest() {
    /**
     * Navigates and then waits, because the navigation runs asynchronously and onScreen reads the
     * fragment that is shown.
     */
    private fun MainActivity.show(destination: Int) {
        nav().navigate(destination)
        awaitDestination(destination)
    }

    @Test
    fun connectedHomeShowsTheSessionAndFixesTheConnection() {
        val main = launchToHome()
        main.useWebSocketTunnel(false)
        main.onScreen<View>(R.id.connect_button).performClick()
        assertTrue(main.awaitState(ConnectionState.connected))
        main.show(R.id.nav_home_connected)
        // A duration of hh:mm:ss between 00:00:01 and 00:00:09 shows that the timer has started
        // ticking from the connect.
        assertTrue(runUntil { main.textOf(R.id.connection_duration_text)?.matches(Regex("00:00:0[1-9]")) == true })
        // The download speed reads like "▼ 3 KB/s"; the text itself is the failure message.
        assertTrue(main.textOf(R.id.connection_in_speed), main.textOf(R.id.connection_in_speed)!!.matches(Regex("▼ .+/s")))

        main.onScreen<View>(R.id.fix_connection_button).performClick()
        assertTrue(runUntil { main.adapter.currentServiceTypeVal == ServiceType.wireguardWSTun })
        assertTrue(main.awaitState(ConnectionState.connected))
        // The fix also turns the WebSocket tunnel on, which the test switched off before
        // connecting.
        assertTrue(main.adapter.useWSTun)
    }

    @Test
    fun connectInfoShowsTheLocationAndItsButtonDisconnects() {
        val main = launchToHome()
        main.pickProtocol(R.id.openvpn, ServiceType.openVPN)
        main.useWebSocketTunnel(false)
        // Location 7 is the one named Frankfurt in the back end's data, as the title check below
        // expects.
        main.pickLocation(7)
        assertTrue(main.awaitState(ConnectionState.connected))

        main.show(R.id.nav_connect_info)
        assertTrue(runUntil { main.textOf(R.id.locationTitle) == "Frankfurt" })
        // A single digit followed by "s" means the session is between 1 and 9 seconds old.
        assertTrue(runUntil { main.textOf(R.id.connectDurationText)?.matches(Regex("[1-9]s")) == true })
        // The download amount ends in a byte unit such as "0 B" or "12 KB".
        assertTrue(main.textOf(R.id.dataDownload)!!.endsWith("B"))
        main.onScreen<View>(R.id.disconnect_button).performClick()
        assertTrue(main.awaitState(ConnectionState.disconnected))
        // Disconnecting from the info screen also navigates back to home.
        assertEquals(R.id.nav_home, main.nav().currentDestination?.id)
    }
}
