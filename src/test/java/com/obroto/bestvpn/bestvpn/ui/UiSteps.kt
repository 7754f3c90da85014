package com.obroto.bestvpn.bestvpn.ui

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.runUntil
import org.junit.Assert.assertTrue

/**
 * Lets [drawer] slide until it is open or closed. Robolectric draws no frames, so the slide,
 * which a device steps in computeScroll on each frame, is stepped here.
 */
fun settle(drawer: DrawerLayout, open: Boolean) =
    runUntil(2_000) { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) == open }

/** Opens MainActivity's drawer and taps the item [id], which must be shown. */
fun selectDrawerItem(main: MainActivity, id: Int) {
    val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
    drawer.openDrawer(GravityCompat.START)
    assertTrue(settle(drawer, true))
    val item = main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(id)
    assertTrue("${item.title} shown", item.isVisible)
    main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
    idle()
}

/** Runs what the main thread has queued (fragment transactions, posted clicks). */
fun idle() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
