/*
 * Drives connect, disconnect and protocol changes from the home screen and checks the resulting
 * state, the button label, the order of logged events and the adapter's service type. ShadowLog is
 * cleared before each action, so loggedEvents sees only the events that this action produced. The
 * other tests cover a refused VPN permission and the fallbacks to OpenVPN when the chosen protocol
 * cannot connect at a location.
 */
package com.obroto.bestvpn.bestvpn.vpn

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.launchToHome
import com.obroto.bestvpn.bestvpn.loggedEvents
import com.obroto.bestvpn.bestvpn.runUntil
import com.obroto.bestvpn.bestvpn.services.VPNServiceAdapter.ServiceType
import com.obroto.bestvpn.bestvpn.textOf
import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment.ConnectionState
import de.ixvetix.openvpn.api.GrantPermissionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowVpnService

/** Connecting and disconnecting from home, and the protocol fallbacks. */
@RunWith(RobolectricTestRunner::class)
class HomeConnectTest : VpnAppTest() {
    @Test
    fun connectButtonConnectsAndDisconnectsWithTheirAds() {
        val main = launchToHome()
        ShadowLog.clear()
        main.onScreen<View>(R.id.connect_button).performClick()
        // The connecting label must appear between the click and the connected state.
        assertTrue(runUntil { main.textOf(R.id.connect_button) == main.getString(R.string.connecting) })
        assertTrue(main.awaitState(ConnectionState.connected))
        assertTrue(runUntil { main.textOf(R.id.connect_button) == main.getString(R.string.tap_to_stop) })
        // The connect interstitial has to reach its closed event; the order check below relies on
        // both events already being logged.
        assertTrue(runUntil { "a0_6_intersitital_connect_closed" in loggedEvents() })
        // The click is logged before the interstitial opens.
        assertTrue(loggedEvents().indexOf("connect_clicked") < loggedEvents().indexOf("a0_3_intersitital_connect_opened"))
        ShadowLog.clear()

        main.onScreen<View>(R.id.connect_button).performClick()
        assertTrue(main.awaitState(ConnectionState.disconnected))
        assertTrue(runUntil { main.textOf(R.id.connect_button) == main.getString(R.string.tap_to_connect) })
        assertTrue(runUntil { "a0_6_intersitital_disconnect_closed" in loggedEvents() })
        assertTrue(loggedEvents().indexOf("disconnect_clicked") < loggedEvents().indexOf("a0_3_intersitital_disconnect_opened"))
    }

    @Test
    fun refusingTheVpnPermissionGoesBackToDisconnected() {
        val main = launchToHome()
        ShadowVpnService.setPrepareResult(Intent()) // the permission is not held: connecting asks for it
        main.onScreen<View>(R.id.connect_button).performClick()
        // With the permission missing, connecting starts the library's GrantPermissionsActivity
        // for a result, and the state waits at connecting.
        assertTrue(runUntil { shadowOf(main).peekNextStartedActivityForResult()?.intent?.component?.className == GrantPermissionsActivity::class.java.name })
        assertTrue(runUntil { main.state == ConnectionState.connecting })

        // Hands back RESULT_CANCELED, as if the user refused the permission dialog.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertTrue(main.awaitState(ConnectionState.disconnected))
        assertTrue(runUntil { main.textOf(R.id.connect_button) == main.getString(R.string.tap_to_connect) })
    }

    @Test
    fun pickingAProtocolDisconnectsAndTheNextConnectUsesIt() {
        val main = launchToHome()
        main.onScreen<View>(R.id.connect_button).performClick()
        assertTrue(main.awaitState(ConnectionState.connected))
        // Without a pick, the first connect uses WireGuard.
        assertEquals(ServiceType.wireguard, main.adapter.currentServiceTypeVal)

        ShadowLog.clear()
        main.pickProtocol(R.id.openvpn, ServiceType.openVPN)
        // Picking a protocol while connected ends the session, with its disconnect interstitial
        // logged below.
        assertTrue(main.awaitState(ConnectionState.disconnected))
        assertTrue(runUntil { "a0_3_intersitital_disconnect_opened" in loggedEvents() })
        assertEquals(ServiceType.openVPN, main.adapter.currentServiceTypeVal)
        // The build's flavour ticks the WebSocket tunnel box, so it is cleared to connect over
        // plain OpenVPN.
        main.useWebSocketTunnel(false)
        main.onScreen<View>(R.id.connect_button).performClick()
        assertTrue(main.awaitState(ConnectionState.connected))
        assertEquals(ServiceType.openVPN, main.adapter.currentServiceTypeVal)
        // The radio group reflects the protocol that is actually in use.
        assertEquals(R.id.openvpn, main.onScreen<RadioGroup>(R.id.customSwitch).checkedRadioButtonId)
    }

    @Test
    fun aProtocolFailingAtALocationFallsBackToOpenVpn() {
        val main = launchToHome()
        main.pickProtocol(R.id.wireguard, ServiceType.wireguard)
        main.useWebSocketTunnel(false)
        // Frankfurt has no WireGuard server (stubs/backend/backend-data.json): picking it connects.
        main.pickLocation(7)

        assertTrue(main.awaitState(ConnectionState.connected))
        // Connected, but over OpenVPN: the adapter fell back and the radio group followed it.
        assertEquals(ServiceType.openVPN, main.adapter.currentServiceTypeVal)
        assertTrue(runUntil { main.onScreen<RadioGroup>(R.id.customSwitch).checkedRadioButtonId == R.id.openvpn })

        // Its one Shadowsocks server (localhost) never reaches the internet: connect/getip answers an IP
        // address, never that name. Each attempt fetches a config, then fails five checks 200 ms apart
        // on the main looper's clock; after five attempts the service reports the error.
        main.pickProtocol(R.id.shadowsocks, ServiceType.shadowsocks)
        // Picking Shadowsocks while connected disconnects first, and the test waits for that
        // before it connects again.
        assertTrue(main.awaitState(ConnectionState.disconnected))
        ShadowLog.clear()
        main.onScreen<View>(R.id.connect_button).performClick()
        // n runs from 0 to 4, and each pass waits until the count of config successes exceeds n,
        // e.g. n = 4 needs a fifth success, so all five attempts are seen in order.
        repeat(5) { n -> assertTrue("attempt ${n + 1}", runUntil { loggedEvents().count { it == "connect_get_config_success" } > n }) }
        // After the fifth failed attempt, the adapter falls back to OpenVPN and connects.
        assertTrue(runUntil { main.adapter.currentServiceTypeVal == ServiceType.openVPN })
        assertTrue(main.awaitState(ConnectionState.connected))
        assertTrue(runUntil { main.onScreen<RadioGroup>(R.id.customSwitch).checkedRadioButtonId == R.id.openvpn })
    }
}
