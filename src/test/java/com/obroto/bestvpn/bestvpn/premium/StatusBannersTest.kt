package com.obroto.bestvpn.bestvpn.premium

import android.os.SystemClock
import android.view.View
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.launchToHome
import com.obroto.bestvpn.bestvpn.runUntil
import com.obroto.bestvpn.bestvpn.setOnline
import com.obroto.bestvpn.bestvpn.textOf
import com.obroto.bestvpn.bestvpn.ui.problems.ProblemsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The banners under the toolbar. The device clock is Robolectric's (SystemClock), which
 * only the code Robolectric instruments reads; the app's own classes read the host's clock, which
 * is the stand-in back end's too. So the problems package is instrumented: there the device clock
 * is the one this test sets, as a user sets a phone's clock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.obroto.bestvpn.bestvpn.ui.problems"])
class StatusBannersTest {
    private val minute = 60_000L


    private fun MainActivity.banner(id: Int) = findViewById<View>(id)

    @Test
    fun wrongClockAndLostInternetAreShown() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() - 10 * minute)
        val main = launchToHome()
        check(runUntil { main.banner(R.id.problemsContainer).visibility == View.VISIBLE }) { "no clock banner" }
        assertEquals(main.getString(R.string.time_not_match), main.textOf(R.id.textView))

        val offline = main.banner(R.id.popap_bar_fragment)
        assertEquals(View.GONE, (offline as android.view.ViewGroup).getChildAt(0).visibility)
        setOnline(main.application, false)
        check(runUntil { offline.getChildAt(0).visibility == View.VISIBLE }) { "no offline bar" }
        assertEquals(main.getString(R.string.no_internet), main.textOf(R.id.message))
        setOnline(main.application, true)
        check(runUntil { offline.getChildAt(0).visibility == View.GONE }) { "offline bar stays" }

        // Set within five minutes of the back end's clock, the next start shows no banner.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 4 * minute)
        val next = Robolectric.buildActivity(MainActivity::class.java, main.intent).create()
        val problems = next.get().supportFragmentManager.findFragmentById(R.id.problems_fragment) as ProblemsFragment
        val checks = mutableListOf<Boolean>()
        problems.viewModel.isTimeNotMatch().observeForever { checks.add(it) }
        next.start().resume().visible()
        check(runUntil { checks.size == 2 }) { "the clock was not checked: $checks" }
        assertEquals(listOf(false, false), checks)
        assertEquals(View.GONE, next.get().banner(R.id.problemsContainer).visibility)
    }
}
