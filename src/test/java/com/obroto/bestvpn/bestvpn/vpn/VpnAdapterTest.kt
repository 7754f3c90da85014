/*
 * Calls VPNServiceAdapter directly, as the app's DI graph built it, setting the type and
 * connecting without the home buttons. One test connects and disconnects over each of the three
 * protocols and checks that there is no fallback. Others feed a broken OpenVPN config, either from
 * a BackendStandIn on a temporary file or from a published vpnCertificate after stopping the back
 * end, and expect the attempt to end disconnected. The last test checks that a zero long duration
 * disables the connect-time limit.
 */
package com.obroto.bestvpn.bestvpn.vpn

import android.os.Looper
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.launchToHome
import com.obroto.bestvpn.bestvpn.loggedEvents
import com.obroto.bestvpn.bestvpn.publishAppConfig
import com.obroto.bestvpn.bestvpn.runUntil
import com.obroto.bestvpn.bestvpn.services.VPNServiceAdapter.ServiceType
import com.obroto.bestvpn.bestvpn.textOf
import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment.ConnectionState
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * VPNServiceAdapter as the app's DI graph builds it, against the stand-in back end and
 * the VPN cores' stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class VpnAdapterTest : VpnAppTest() {
    @Test
    fun connectsAndDisconnectsOverEachProtocolItsTypePicks() {
        val main = launchToHome()
        main.useWebSocketTunnel(false)
        for (type in listOf(ServiceType.openVPN, ServiceType.wireguard, ServiceType.shadowsocks)) {
            // The type is set directly on the adapter, bypassing the home screen's radio buttons.
            main.adapter.setCurrentServiceType(type)
            main.adapter.connect(main)
            assertTrue("$type connects", main.awaitState(ConnectionState.connected))
            // An unchanged type shows that the connection was not made by falling back to another
            // protocol.
            assertEquals("no fallback from $type", type, main.adapter.currentServiceTypeVal)
            main.adapter.disconnect()
            assertTrue("$type disconnects", main.awaitState(ConnectionState.disconnected))
        }
    }

    @Test
    fun malformedOpenVpnConfigEndsTheAttemptDisconnected() {
        // Back-end data with one location whose OpenVPN config cuts off its certificate block
        // after the BEGIN line.
        val data = File.createTempFile("backend", ".json").apply {
            writeText("""{"locations": [{"id": 1, "name": "Fastest", "active": true, "list": true, "vip": true,
                "configs": {"openvpn": [{"instance": "1", "text": "client\ndev tun\nremote localhost 1194\n<ca>\n-----BEGIN CERTIFICATE-----\n"}]}}],
                "servers": [], "plans": []}""")
        }
        // A separate back end serving that file, handed to launchToHome so that the app fetches
        // its config from it.
        val backend = backend.BackendStandIn(data).start()
        try {
            val main = launchToHome(backend = backend)
            main.useWebSocketTunnel(false)
            main.adapter.setCurrentServiceType(ServiceType.openVPN)
            ShadowLog.clear()
            main.adapter.connect(main)
            assertTrue(runUntil { "connect_vpn_error" in loggedEvents() })
            assertTrue(main.awaitState(ConnectionState.disconnected))
            // The error ends the attempt without a fallback to another protocol.
            assertEquals(ServiceType.openVPN, main.adapter.currentServiceTypeVal)
        } finally {
            // Stopped in finally so that the server shuts down even when an assertion fails.
            backend.stop()
        }
    }

    @Test
    fun configDownloadFailingWithAKeptConfigThatFailsItsCheckEndsTheAttemptDisconnected() {
        // The kept certificate is used when the download fails; it holds an opened <ca> block with
        // no certificate.
        publishAppConfig("vpnCertificate" to "client\ndev tun\nremote localhost 1194\n<ca>\n")
        val backend = backend.BackendStandIn().start()
        val main = launchToHome(backend = backend)
        main.useWebSocketTunnel(false)
        main.adapter.setCurrentServiceType(ServiceType.openVPN)
        // Stopped after launch but before connecting, so only the config download at connect
        // fails.
        backend.stop()
        ShadowLog.clear()
        main.adapter.connect(main)
        assertTrue(runUntil { "connect_get_config_fail" in loggedEvents() })
        assertTrue(main.awaitState(ConnectionState.disconnected))
    }

    @Test
    fun noLimitWhenTheConfigLacksEitherDuration() {
        // A long duration of 0 counts as missing, so no limit applies even though the short
        // duration is 1 minute.
        publishAppConfig("connectDurationLimited" to true, "connectDurationLimitShort" to 1, "connectDurationLimitLong" to 0)
        val main = launchToHome()
        main.useWebSocketTunnel(false)
        main.adapter.setCurrentServiceType(ServiceType.openVPN)
        main.adapter.connect(main)
        assertTrue(main.awaitState(ConnectionState.connected))
        // 70 s is past the 1-minute short limit, yet neither a dialog nor a pause follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70))
        runUntil(1000) { false }
        assertNull(latestDialogOf(main))
        assertEquals(ConnectionState.connected, main.state)
        assertEquals(main.getString(R.string.tap_to_stop), main.textOf(R.id.connect_button))
    }
}
