package com.obroto.bestvpn.bestvpn

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start as a user makes it (README: the start command): the launcher opens
 * LoadingActivity, the first-run chain runs against the stand-in back end, and MainActivity
 * shows the home screen. Each screen reached is printed with what it shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun fromTheLauncherToHome() {
        val main = launchToHome(onScreen = { activity, screen ->
            // home's current location comes from the back end a moment after the screen opens
            if (activity is MainActivity) runUntil { activity.findViewById<TextView>(R.id.location_title).text != activity.getString(R.string.select_location) }
            report(activity, screen)
        })
        assertEquals(main.getString(R.string.tap_to_connect), main.findViewById<TextView>(R.id.connect_button).text.toString())
        assertEquals("Fastest", main.findViewById<TextView>(R.id.location_title).text.toString())
    }

    private fun report(activity: Activity, screen: CharSequence?) {
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(activity.window.decorView)
        println("reached ${activity.javaClass.simpleName} / $screen: ${texts.joinToString(" | ")}")
    }
}
