package com.obroto.bestvpn.bestvpn.vpn

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.Switch
import com.google.android.material.navigation.NavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.launchToHome
import com.obroto.bestvpn.bestvpn.noWritePending
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.runStartedServices
import com.obroto.bestvpn.bestvpn.runUntil
import com.obroto.bestvpn.bestvpn.stored
import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment.ConnectionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The always-on notification: AlwaysNotifyService as MainActivity.onStart starts
 * it, with the app config's feature toggle 1 on.
 */
@RunWith(RobolectricTestRunner::class)
class AlwaysNotifyTest : VpnAppTest() {
    @Before
    fun publishToggle() {
        FirebaseRemoteConfig.published["feature_toggles"] = """[{"id": 1, "name": "always_notify", "enabled": true}]"""
    }

    private fun MainActivity.notice(): Notification? =
        shadowOf(getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull { it.channelId == "vpn-service-info" }

    private fun MainActivity.awaitNotice(shown: Boolean) = runUntil { runStartedServices(application); (notice() != null) == shown }

    @Test
    fun shownWhileTheVpnIsOff() {
        val main = launchToHome()
        assertTrue(main.awaitNotice(true))
        assertEquals(main.getString(R.string.m_secure_your_wifi), main.notice()!!.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        main.onScreen<View>(R.id.connect_button).performClick()
        assertTrue(main.awaitState(ConnectionState.connected))
        assertTrue(main.awaitNotice(false))
        main.onScreen<View>(R.id.connect_button).performClick()
        assertTrue(main.awaitState(ConnectionState.disconnected))
        assertTrue(main.awaitNotice(true))
    }

    @Test
    fun theDrawerSwitchHidesIt() {
        val main = launchToHome()
        assertTrue(main.awaitNotice(true))
        val hide = main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.hide_allways_notify)
            .actionView!!.findViewById<Switch>(R.id.switchDefault)
        val settings = main.settingRepository
        for (hidden in listOf(true, false)) {
            // the switch and the store show the choice before the user taps it, and no settings write
            // is pending, so no default stored by a read that found no row can land after the tap
            assertTrue(runUntil {
                hide.isChecked == !hidden && settings.stored(SettingKeys.HIDE_ALWAYS_NOTIFY) == (!hidden).toString() &&
                    settings.noWritePending()
            })
            tap(hide)
            // MainActivity stores the choice and restarts the service at once, while the store is
            // written in the background; the service reads it at its start, so that start waits.
            assertTrue(runUntil { settings.stored(SettingKeys.HIDE_ALWAYS_NOTIFY) == hidden.toString() })
            assertTrue(main.awaitNotice(!hidden))
        }
    }
}
