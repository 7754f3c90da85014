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
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.MyApplication
import androidx.recyclerview.widget.RecyclerView
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.awaitDestination
import com.obroto.bestvpn.bestvpn.find
import com.obroto.bestvpn.bestvpn.runStartedServices
import com.obroto.bestvpn.bestvpn.runUntil
import com.obroto.bestvpn.bestvpn.shownFragment
import com.obroto.bestvpn.bestvpn.services.VPNServiceAdapter
import com.obroto.bestvpn.bestvpn.services.VPNServiceAdapter.ServiceType
import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment.ConnectionState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService

/**
 * What each test of the VPN jobs starts from: the VPN permission granted (VpnService.prepare
 * answers null). The settings store starts empty and nothing is published on the Remote Config
 * server (FreshProcess in RobolectricHost.kt).
 */
abstract class VpnAppTest {
    @Before
    fun grantVpnPermission() = ShadowVpnService.setPrepareResult(null)
}

/** Opens the locations screen from home and picks the location [id], as the user does. */
fun MainActivity.pickLocation(id: Int) {
    onScreen<View>(R.id.curLocationLayout).performClick()
    awaitDestination(R.id.nav_locations)
    val list = onScreen<RecyclerView>(R.id.locations_list)
    check(runUntil { (0 until list.childCount).any { list.getChildAt(it).tag == id } })
    (0 until list.childCount).map { list.getChildAt(it) }.first { it.tag == id }.performClick()
    awaitDestination(R.id.nav_home)
}

/** The VPN adapter as the app's DI graph built it. */
val MainActivity.adapter get() = (application as MyApplication).vpnService as VPNServiceAdapter

/** The connection state that the home screens watch. */
val MainActivity.state get() = getConnectStateForViews().value

/** Lets the app run (its started services too) until the home screens see [state]. */
fun MainActivity.awaitState(state: ConnectionState, timeoutMs: Long = 20_000) =
    runUntil(timeoutMs) { runStartedServices(application); this.state == state }

/** The view [id] of the screen that MainActivity's nav host shows. */
fun <T : View> MainActivity.onScreen(id: Int): T = shownFragment(this, R.id.nav_host_fragment_content_main)!!.find(id)

/**
 * A finger's tap: the view is pressed while its click runs, as the drawer's switch checks
 * (performClick alone doesn't press it). [whilePressed] runs while the finger is on the view.
 */
fun tap(view: View, whilePressed: () -> Unit = {}) {
    val down = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    whilePressed()
    view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Picks a protocol on the home screen and lets the app switch to it. The app reads the button's
 * press in the background to tell a user's pick from its own, so the finger stays on the button
 * until the app has switched, and lifts only then.
 */
fun MainActivity.pickProtocol(radio: Int, type: ServiceType) {
    val button = onScreen<View>(radio)
    tap(button) {
        check(runUntil { button.isPressed })
        button.performClick()
        // the type the app resolves, and the one it reports as picked (already resolved at the start)
        check(runUntil { adapter.currentServiceTypeVal == type && runBlocking { adapter.currentServiceType.first() } == type })
    }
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

/** The latest dialog shown over [activity] (older test runs' activities may show theirs too). */
fun latestDialogOf(activity: MainActivity): Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
    var context = it.context
    while (context is ContextWrapper && context !is Activity) context = context.baseContext
    it.isShowing && context === activity
}
