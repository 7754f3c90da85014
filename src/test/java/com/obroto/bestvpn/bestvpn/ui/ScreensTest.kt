/*
 * Walks every destination of both navigation graphs. A destination counts as opened only when its
 * fragment class is on top of its nav host, resumed and with a view, and, for dialog destinations,
 * with the dialog showing. A temporary default handler gathers uncaught exceptions from any
 * thread, and the list must be empty at the end, so a crash off the test thread fails the test
 * even if every screen opened. MainActivity's destinations are each reached from home and popped
 * back. LoadingActivity is kept offline so its own start does not move it, and each onboarding is
 * paged through three times.
 */
package com.obroto.bestvpn.bestvpn.ui

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDestination
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.find
import com.obroto.bestvpn.bestvpn.launchToHome
import com.obroto.bestvpn.bestvpn.nav
import com.obroto.bestvpn.bestvpn.navController
import com.obroto.bestvpn.bestvpn.runUntil
import com.obroto.bestvpn.bestvpn.setOnline
import com.obroto.bestvpn.bestvpn.shownFragment
import com.obroto.bestvpn.bestvpn.ui.loading.LoadingActivity
import com.obroto.bestvpn.bestvpn.ui.onboarding.Page1Var2Fragment
import com.obroto.bestvpn.bestvpn.ui.onboarding.Page1Var3Fragment
import com.obroto.bestvpn.bestvpn.ui.onboarding.Page2Var2Fragment
import com.obroto.bestvpn.bestvpn.ui.onboarding.Page2Var3Fragment
import com.obroto.bestvpn.bestvpn.ui.onboarding.Page3Var2Fragment
import com.obroto.bestvpn.bestvpn.ui.onboarding.Page3Var3Fragment
import com.obroto.bestvpn.bestvpn.ui.popapbar.PopapBarFragment
import com.obroto.bestvpn.bestvpn.ui.problems.ProblemsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Every screen opens with its layout and without an exception: MainActivity's bars, each
 * destination of its graph (mobile_navigation), and LoadingActivity's privacy page and three
 * onboardings with their pages (loading_navigation).
 */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /** The fragment of [destination] is shown in [activity]'s nav host [host], resumed, with its view. */
    private fun opened(activity: FragmentActivity, host: Int, destination: NavDestination): Boolean {
        // Graph destinations here are either fragment or dialog destinations; any other kind makes
        // the second cast throw.
        val className = (destination as? FragmentNavigator.Destination)?.className
            ?: (destination as DialogFragmentNavigator.Destination).className
        // After navigate, the last fragment in the host's child manager is the one on top.
        val fragment = activity.supportFragmentManager.findFragmentById(host)!!.childFragmentManager.fragments.lastOrNull()
        return fragment?.javaClass?.name == className && fragment.isResumed && fragment.view != null &&
            (fragment !is DialogFragment || fragment.dialog?.isShowing == true)
    }

    @Test
    fun everyScreenOpensWithItsLayout() {
        // A copy-on-write list is used because the handler may add to it from other threads while
        // the test thread reads it.
        val failures = CopyOnWriteArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures.add(e) }
        try {
            val main = launchToHome()
            for ((host, type) in listOf(R.id.popap_bar_fragment to PopapBarFragment::class.java, R.id.problems_fragment to ProblemsFragment::class.java)) {
                val bar = main.supportFragmentManager.findFragmentById(host)
                assertTrue(type.simpleName, type.isInstance(bar) && bar!!.isResumed && bar.view != null)
            }
            val nav = main.nav()
            // nav_home is skipped because it is both the start and the pop target. Popping with
            // inclusive false leaves home on top for the next destination.
            for (destination in nav.graph.filter { it.id != R.id.nav_home }) {
                nav.navigate(destination.id)
                assertTrue("${destination.displayName} opens", runUntil { opened(main, R.id.nav_host_fragment_content_main, destination) })
                nav.popBackStack(R.id.nav_home, false)
            }

            // Offline, LoadingActivity waits on its loading screen; privacy stays at the bottom so
            // that no return to the loading screen goes on with the start.
            setOnline(main.application, false)
            val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
            val loadingNav = navController(loading, R.id.nav_host_fragment)
            val seen = mutableSetOf<Fragment>()
            // Returns only the pages not returned before and records them. Each call therefore
            // yields just the page a tap brought in, and a page that stays resumed is never
            // counted twice.
            fun newPage(onboarding: Fragment) = onboarding.childFragmentManager.fragments
                .filter { it.isResumed && it.view != null && it !in seen }.also { seen += it }
            for (destination in loadingNav.graph.filter { it.id != R.id.nav_loading }) {
                loadingNav.navigate(destination.id)
                assertTrue("${destination.displayName} opens", runUntil { opened(loading, R.id.nav_host_fragment, destination) })
                // Privacy has no pages, and it stays on the back stack as the pop target for the
                // onboardings.
                if (destination.id == R.id.nav_privacy) continue
                val onboarding = shownFragment(loading, R.id.nav_host_fragment)!!
                val pages = mutableListOf<Fragment>()
                // Pass 0 takes the page shown on opening, and passes 1 and 2 tap next first. That
                // gives three pages, whose order is checked for the second and third onboardings.
                repeat(3) { i ->
                    if (i > 0) onboarding.find<View>(R.id.imageButton).performClick()
                    runUntil { newPage(onboarding).also { pages += it }.isNotEmpty() }
                }
                assertEquals(destination.displayName, 3, pages.size)
                when (destination.id) {
                    R.id.nav_onboarding2 -> assertEquals(listOf(Page1Var2Fragment::class.java, Page2Var2Fragment::class.java, Page3Var2Fragment::class.java), pages.map { it.javaClass })
                    R.id.nav_onboarding3 -> assertEquals(listOf(Page1Var3Fragment::class.java, Page2Var3Fragment::class.java, Page3Var3Fragment::class.java), pages.map { it.javaClass })
                }
                loadingNav.popBackStack(R.id.nav_privacy, false)
            }
        } finally {
            // The handler is restored in finally so that a failed assertion does not leave the
            // collector installed for later tests.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), failures)
    }
}
