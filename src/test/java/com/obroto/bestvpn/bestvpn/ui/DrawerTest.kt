/*
 * Exercises MainActivity's drawer and the toolbar's button. On the home screen the button opens
 * the drawer, and on other screens it returns to home. Each item is selected through
 * selectDrawerItem and its destination is read from the NavController. The privacy item is checked
 * as an outgoing VIEW intent instead. A second test runs under the ru-rRU qualifier so that the
 * company item, hidden under the default config, opens CompanyFragment.
 */
package com.obroto.bestvpn.bestvpn.ui

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.launchToHome
import com.obroto.bestvpn.bestvpn.nav
import com.obroto.bestvpn.bestvpn.runUntil
import com.obroto.bestvpn.bestvpn.shownFragment
import com.obroto.bestvpn.bestvpn.ui.company.CompanyFragment
import com.obroto.bestvpn.bestvpn.utils.GlobalConst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** MainActivity's drawer (onNavigationItemSelected) and the toolbar's up button. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    /**
     * The toolbar must hold exactly one ImageButton; single() fails on none or several, so a
     * change to the toolbar's buttons shows up here.
     */
    private fun tapToolbarButton(main: MainActivity) =
        main.findViewById<Toolbar>(R.id.toolbar).children.filterIsInstance<ImageButton>().single().performClick()

    @Test
    fun everyDrawerItemOpensItsScreenAndUpGoesBack() {
        val main = launchToHome()
        val nav = main.nav()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        val menu = main.findViewById<NavigationView>(R.id.nav_view).menu

        // on the home screen the toolbar's button opens the drawer
        tapToolbarButton(main)
        // settle reports whether the drawer reached the asked state. The drawer is then closed so
        // that every pass of the loop starts from the same closed state.
        assertTrue(settle(drawer, true))
        drawer.closeDrawers()
        assertTrue(settle(drawer, false))

        // nav_send leads to the messages destination, while nav_apps leads to the destination with
        // the same id. After each, the toolbar's button is expected to bring back home.
        for ((item, screen) in listOf(R.id.nav_send to R.id.nav_messages, R.id.nav_apps to R.id.nav_apps)) {
            selectDrawerItem(main, item)
            assertEquals(screen, nav.currentDestination?.id)
            drawer.closeDrawers()
            settle(drawer, false)
            tapToolbarButton(main)
            assertTrue(runUntil { nav.currentDestination?.id == R.id.nav_home })
        }
        // the support button opens the chat too, and hides itself there
        main.findViewById<View>(R.id.support_chat_button).performClick()
        assertEquals(R.id.nav_messages, nav.currentDestination?.id)
        assertEquals(View.GONE, main.findViewById<View>(R.id.support_chat_button).visibility)
        tapToolbarButton(main)
        assertTrue(runUntil { main.findViewById<View>(R.id.support_chat_button).visibility == View.VISIBLE })

        selectDrawerItem(main, R.id.nav_privacy)
        // nextStartedActivity pops the intent Robolectric recorded, so the privacy item is checked
        // by its action and by the link it carries.
        val browser = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(GlobalConst.privacyLink, browser.dataString)

        // company only with Russian billing, debug only in a debug build, subscription only while premium
        for (hidden in listOf(R.id.nav_company, R.id.nav_debug, R.id.nav_subscription)) assertFalse(menu.findItem(hidden).isVisible)
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    fun withRussianBillingTheCompanyItemOpensTheCompanyPage() {
        val main = launchToHome()
        selectDrawerItem(main, R.id.nav_company)
        val company = shownFragment(main, R.id.nav_host_fragment_content_main)
        assertTrue(company is CompanyFragment)
        // The page's first child is taken to be the TextView with company_info; a reordered layout
        // breaks this cast.
        assertEquals(main.getString(R.string.company_info), (company!!.requireView() as android.view.ViewGroup).getChildAt(0).let { (it as TextView).text.toString() })
        // Selecting an item is expected to leave the drawer closed as well.
        assertTrue(settle(main.findViewById(R.id.drawer_layout), false))
    }
}
