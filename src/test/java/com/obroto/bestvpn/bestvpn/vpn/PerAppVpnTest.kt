/*
 * Checks that the per-app choices on the apps screen reach the VPN profile that is built when
 * connecting over OpenVPN. Each test installs two launchable apps into Robolectric's package
 * manager, opens the apps screen, toggles rows, goes back home and connects. It then reads the
 * profile from ProfileManager's private static field: the disallowed mode with the apps switched
 * off, or the allowed mode with only the apps switched on.
 */
package com.obroto.bestvpn.bestvpn.vpn

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.awaitDestination
import com.obroto.bestvpn.bestvpn.launchToHome
import com.obroto.bestvpn.bestvpn.runUntil
import de.ixvetix.openvpn.VpnProfile
import de.ixvetix.openvpn.core.ProfileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Per-app VPN: the apps screen's choice reaches the OpenVPN profile. */
@RunWith(RobolectricTestRunner::class)
class PerAppVpnTest : VpnAppTest() {
    /** Installs an app that the launcher can start. */
    private fun MainActivity.install(packageName: String, label: String) {
        // Robolectric's package manager, where the fake app and its launcher activity are
        // registered.
        val pm = shadowOf(packageManager)
        pm.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        })
        val main = ComponentName(packageName, "$packageName.Main")
        pm.addActivityIfNotPresent(main)
        // The MAIN action with the LAUNCHER category makes the app count as one that the launcher
        // can start.
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** Opens the apps screen from the drawer and waits for [label]'s row. */
    private fun MainActivity.openApps(label: String) {
        // Runs the drawer item's action directly, without opening the drawer.
        findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_apps, 0)
        awaitDestination(R.id.nav_apps)
        // Rows are bound asynchronously, so the test waits until the row for the label exists.
        assertTrue(runUntil { row(label) != null })
    }

    private fun MainActivity.row(label: String): SwitchCompat? {
        val list = onScreen<RecyclerView>(R.id.list)
        // Only rows attached to the list as children are searched, so a row scrolled out of view
        // is not found.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<SwitchCompat>(R.id.switchView) }
            .firstOrNull { it.text == label }
    }

    /** Back home, connects over OpenVPN and gives the profile that VPNService handed the core. */
    private fun MainActivity.connectFromHomeOverOpenVpn(): VpnProfile {
        // Back leaves the apps screen for home, where connectOverOpenVpn finds its buttons.
        onBackPressed()
        awaitDestination(R.id.nav_home)
        connectOverOpenVpn()
        // The field is private and static, so it is made accessible and read with a null receiver.
        return ProfileManager::class.java.getDeclaredField("temporaryProfile").apply { isAccessible = true }.get(null) as VpnProfile
    }

    @Test
    fun appsSwitchedOffStayOutOfTheTunnel() {
        val main = launchToHome()
        main.install("org.example.mail", "Mail")
        main.install("org.example.maps", "Maps")
        main.openApps("Maps")
        // Every app starts switched on.
        assertTrue(main.row("Mail")!!.isChecked)
        main.row("Mail")!!.performClick()

        val profile = main.connectFromHomeOverOpenVpn()
        assertTrue(profile.mAllowedAppsVpnAreDisallowed)
        // In the disallowed mode the set holds Mail, which was switched off, together with the
        // app's own package.
        assertEquals(setOf(main.packageName, "org.example.mail"), profile.mAllowedAppsVpn)
    }

    @Test
    fun withApplyToAllOffOnlyAppsSwitchedOnUseTheTunnel() {
        val main = launchToHome()
        main.install("org.example.mail", "Mail")
        main.install("org.example.maps", "Maps")
        main.openApps("Maps")
        // The switch_all row turns "apply to all" off, which unchecks every app row, as the wait
        // below confirms.
        main.row(main.getString(R.string.switch_all))!!.performClick()
        assertTrue(runUntil { !main.row("Maps")!!.isChecked })
        main.row("Maps")!!.performClick()

        val profile = main.connectFromHomeOverOpenVpn()
        assertFalse(profile.mAllowedAppsVpnAreDisallowed)
        // In the allowed mode only Maps, the one app switched back on, uses the tunnel.
        assertEquals(setOf("org.example.maps"), profile.mAllowedAppsVpn)
    }
}
