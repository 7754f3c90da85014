/*
 * Checks the free user's connect-time limit from end to end. Before each launch, the @Before
 * publishes a limit of 1 minute and an extension of 60 minutes. One test accepts the limit dialog,
 * lets the main looper's clock run past the minute, follows the pause notice into a second
 * MainActivity and extends there with the rewarded ad. The other test extends from the first
 * dialog and checks that the session outlives the original minute.
 */
package com.obroto.bestvpn.bestvpn.vpn

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.launchToHome
import com.obroto.bestvpn.bestvpn.publishAppConfig
import com.obroto.bestvpn.bestvpn.runUntil
import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment.ConnectionState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The connect-time limit: a free user's OpenVPN session under the app config's
 * limit of 1 minute, extended by 60 minutes for a rewarded ad.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectLimitTest : VpnAppTest() {
    @Before
    fun publishLimit() {
        // Durations are in minutes: short 1 and long 60, which the dialog shows as "1 minute" and
        // "1 hour".
        publishAppConfig("connectDurationLimited" to true, "connectDurationLimitShort" to 1, "connectDurationLimitLong" to 60)
    }

    /** Waits for a dialog over [activity] titled [title]. */
    private fun dialogTitled(activity: MainActivity, title: Int): androidx.appcompat.app.AlertDialog {
        // The dialog appears after asynchronous connect work, so its title is polled;
        // latestDialogOf ignores dialogs over other activities.
        assertTrue(runUntil {
            latestDialogOf(activity)?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == activity.getString(title)
        })
        // Cast to the appcompat AlertDialog so that getButton can press its buttons.
        return latestDialogOf(activity) as androidx.appcompat.app.AlertDialog
    }

    /** Waits for a dialog over [activity] titled [title] and presses its [button]. */
    private fun press(activity: MainActivity, title: Int, button: Int) = dialogTitled(activity, title).getButton(button).performClick()

    /**
     * Advances the main looper's clock by this many seconds, running every task that falls due in
     * that span.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun pausedSessionGoesOnForARewardedAdFromTheExtendDialog() {
        val main = launchToHome()
        main.connectOverOpenVpn()
        val limit = dialogTitled(main, R.string.m_show_extend_limit_dialog_title)
        val message = limit.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, "1 minute" in message && "1 hour" in message)
        // The positive button accepts the limit without an ad, so the 1-minute session starts.
        limit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Connected until the limit, paused with a notice just after it.
        idle(58)
        // The condition never holds, so runUntil uses its whole 1000 ms to let pending work run;
        // its false result is ignored.
        runUntil(1000) { false }
        assertTrue(main.limitNotice() == null && main.state == ConnectionState.connected)
        idle(3)
        // Once paused, the state is connecting rather than disconnected, and the pause notice is
        // posted.
        assertTrue(runUntil { main.limitNotice() != null && main.state == ConnectionState.connecting })
        main.limitNotice()!!.contentIntent.send()
        // Robolectric records an activity start instead of launching it, so the test builds the
        // new MainActivity from the recorded intent.
        val again = Robolectric.buildActivity(MainActivity::class.java, shadowOf(main.application).nextStartedActivity).setup().get()

        // The neutral button of the extend dialog is the rewarded-ad choice, which grants the
        // 60-minute extension.
        press(again, R.string.m_extend_limit_dialog_title, DialogInterface.BUTTON_NEUTRAL)
        assertTrue(runUntil { ShadowToast.getTextOfLatestToast() == "You have 1 hour" })
        assertTrue(again.awaitState(ConnectionState.connected))
    }

    @Test
    fun rewardedAdFromTheLimitDialogExtendsTheRunningSession() {
        val main = launchToHome()
        main.connectOverOpenVpn()
        press(main, R.string.m_show_extend_limit_dialog_title, DialogInterface.BUTTON_NEUTRAL)
        assertTrue(runUntil { ShadowToast.getTextOfLatestToast() == "You have 1 hour" })

        // 61 s is past the 1-minute limit, so staying connected shows that the extension replaced
        // it.
        idle(61)
        runUntil(1000) { false }
        assertEquals(ConnectionState.connected, main.state)
    }
}
