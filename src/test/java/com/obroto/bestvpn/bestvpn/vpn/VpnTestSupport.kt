package com.obroto.bestvpn.bestvpn.vpn

import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.ContextWrapper
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.MyApplication
import androidx.recyclerview.widget.RecyclerView
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.navController
import com.obroto.bestvpn.bestvpn.runStartedServices
import com.obroto.bestvpn.bestvpn.runUntil
import com.obroto.bestvpn.bestvpn.services.VPNServiceAdapter
import com.obroto.bestvpn.bestvpn.services.VPNServiceAdapter.ServiceType
import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment.ConnectionState
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowVpnService

/**
 * What each test of the VPN jobs starts from: the VPN permission granted (VpnService.prepare
 * answers null). After it, nothing stays published on the Remote Config server (the settings
 * store starts empty for each test: FreshProcess in RobolectricHost.kt).
 */
abstract class VpnAppTest {
    @Before
    fun grantVpnPermission() = ShadowVpnService.setPrepareResult(null)

    @After
    fun forget() {
        FirebaseRemoteConfig.published.clear()
    }
}

/** Opens the locations screen from home and picks the location [id], as the user does. */
fun MainActivity.pickLocation(id: Int) {
    onScreen<View>(R.id.curLocationLayout).performClick()
    val nav = navController(this, R.id.nav_host_fragment_content_main)
    check(runUntil { nav.currentDestination?.id == R.id.nav_locations })
    val list = onScreen<RecyclerView>(R.id.locations_list)
    check(runUntil { (0 until list.childCount).any { list.getChildAt(it).tag == id } })
    (0 until list.childCount).map { list.getChildAt(it) }.first { it.tag == id }.performClick()
    check(runUntil { nav.currentDestination?.id == R.id.nav_home })
}

/** The VPN adapter as the app's DI graph built it. */
val MainActivity.adapter get() = (application as MyApplication).vpnService as VPNServiceAdapter

/** The connection state that the home screens watch. */
val MainActivity.state get() = getConnectStateForViews().value

/** Lets the app run (its started services too) until the home screens see [state]. */
fun MainActivity.awaitState(state: ConnectionState, timeoutMs: Long = 20_000) =
    runUntil(timeoutMs) { runStartedServices(application); this.state == state }

/** The view [id] of the screen that MainActivity's nav host shows. */
fun <T : View> MainActivity.onScreen(id: Int): T = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
    .childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(id)

/** Shown text of the view [id] of the screen on top. */
fun MainActivity.text(id: Int) = onScreen<TextView>(id).text.toString()

/**
 * A finger's tap: the view is pressed while its click runs, as the app's radio groups check
 * (performClick alone doesn't press it).
 */
fun tap(view: View) {
    val now = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Picks a protocol on the home screen and lets the app switch to it (it does so in the background). */
fun MainActivity.pickProtocol(radio: Int, type: ServiceType) {
    tap(onScreen(radio))
    check(runUntil { adapter.currentServiceTypeVal == type })
}

/** Connects from the home screen over OpenVPN, without the WebSocket tunnel, as the user does. */
fun MainActivity.connectOverOpenVpn() {
    pickProtocol(R.id.openvpn, ServiceType.openVPN)
    useWebSocketTunnel(false)
    onScreen<View>(R.id.connect_button).performClick()
    assertTrue(awaitState(ConnectionState.connected))
}

/** The home screen's "use WebSocket tunnel" box, which this build's flavour ticks; unticked by a tap. */
fun MainActivity.useWebSocketTunnel(use: Boolean) {
    val box = onScreen<CheckBox>(R.id.wstunCheck)
    if (box.isChecked != use) tap(box)
}

/** The notice of the OpenVPN session paused at its connect-time limit: it opens MainActivity to extend it. */
fun MainActivity.limitNotice(): Notification? = shadowOf(getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull {
    it.contentIntent?.let { open -> shadowOf(open).savedIntent.getStringExtra("$packageName.connectLimitState") } == "need_extend"
}

/** The analytics events the app logged (to the device log) since the last call. */
fun loggedEvents(): List<String> =
    ShadowLog.getLogsForTag("Logger").map { it.msg.substringAfter(": ") }.also { ShadowLog.clear() }

/** The latest dialog shown over [activity] (older test runs' activities may show theirs too). */
fun latestDialogOf(activity: MainActivity): Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
    var context = it.context
    while (context is ContextWrapper && context !is Activity) context = context.baseContext
    it.isShowing && context === activity
}

/**
 * Publishes an app config on the Remote Config server, as the owner does: the in-app default
 * (res/xml/remote_config_defaults.xml) with [changes]. The app fetches it at its start.
 */
fun publishAppConfig(vararg changes: Pair<String, Any>) {
    val defaults = File("src/main/res/xml/remote_config_defaults.xml").readText()
    val config = com.google.gson.JsonParser.parseString(
        defaults.substringAfter("<key>config</key>").substringAfter("<value>").substringBefore("</value>")
    ).asJsonObject
    changes.forEach { (key, value) -> config.add(key, com.google.gson.Gson().toJsonTree(value)) }
    FirebaseRemoteConfig.published["config"] = config.toString()
}
