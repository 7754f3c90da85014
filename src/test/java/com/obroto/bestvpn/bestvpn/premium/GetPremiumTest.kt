package com.obroto.bestvpn.bestvpn.premium

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.c_2
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.awaitDestination
import com.obroto.bestvpn.bestvpn.launchToHome
import com.obroto.bestvpn.bestvpn.nav
import com.obroto.bestvpn.bestvpn.runUntil
import com.obroto.bestvpn.bestvpn.shownFragment
import com.obroto.bestvpn.bestvpn.standInBackend
import com.obroto.bestvpn.bestvpn.ui.getpremium.GetPremiumV2Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Get Premium screen and Google Play billing. */
@RunWith(RobolectricTestRunner::class)
class GetPremiumTest {
    @After
    fun startOverNextTime() {
        synchronized(c_2.purchases) { c_2.purchases.clear() }
    }

    /** Get Premium (Screens.kt: openGetPremium), once billing is available there. */
    private fun openGetPremiumWithBilling(main: MainActivity = launchToHome()): MainActivity {
        main.openGetPremium()
        check(runUntil { main.findViewById<View>(R.id.getPremiumButton).visibility == View.VISIBLE }) { "billing never became available" }
        return main
    }

    private fun MainActivity.getPremiumScreen() = shownFragment(this, R.id.nav_host_fragment_content_main) as GetPremiumV2Fragment

    @Test
    fun buyingWhereTheStoreCancelsLeavesAFreeUserFreeAndRestoreSavesThePlan() {
        val home = launchToHome()
        val device = standInBackend.devices.getValue(home.signInFromTheDrawer())
        val main = openGetPremiumWithBilling(home)
        val progress = mutableListOf<Boolean>()
        main.getPremiumScreen().getPremiumViewModel.isInProccess.observeForever { progress.add(it) }
        main.findViewById<View>(R.id.getPremiumButton).performClick()

        // The store's sheet closes without a purchase: the buttons come back and nothing changes.
        check(runUntil { progress == listOf(false, true, false) }) { "purchase states $progress" }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.getPremiumButton).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.getTrialButton).visibility)
        assertNotEquals(main.getString(R.string.congratulation), shownDialogTitle())
        assertNull(main.adsDisabledFlag())

        // Restore, confirmed, tells the back end the plan picked for this device.
        main.findViewById<View>(R.id.subscriptionDesc1).performClick()
        main.findViewById<View>(R.id.restorePurchaseButton).performClick()
        tapDialogButton()
        check(runUntil { device.period == "week" }) { "period is ${device.period}" }
    }

    @Test
    fun paidStorePurchaseIsCheckedWithTheBackEndWhichDecides() {
        // The one paid purchase here: the test puts it in the store account as the sheet would after paying.
        val purchase = Purchase("""{"productId":"podpiska_week","purchaseToken":"week-token-1","purchaseState":0,"purchaseTime":1700000000000,"acknowledged":false}""")
        synchronized(c_2.purchases) { c_2.purchases.add(purchase) }
        val main = openGetPremiumWithBilling()
        val app = main.application
        main.findViewById<View>(R.id.subscriptionDesc1).performClick()
        main.findViewById<View>(R.id.getPremiumButton).performClick()

        // The app opens the store's sheet for the week plan, which completes with the purchase
        // (Robolectric starts no activity: the test starts it, as Android would).
        check(runUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == ProxyBillingActivity::class.java.name })
        Robolectric.buildActivity(ProxyBillingActivity::class.java, shadowOf(app).nextStartedActivity).setup()

        // The app acknowledges it and asks its back end, whose answer (unpaid here) decides.
        check(runUntil { standInBackend.purchaseChecks.any { it.get("purchaseToken").asString == "week-token-1" } })
        assertEquals("podpiska_week", standInBackend.purchaseChecks.last { it.get("purchaseToken").asString == "week-token-1" }.get("productId").asString)
        assertEquals(true, purchase.c.getBoolean("acknowledged"))
        check(runUntil { main.adsDisabledFlag() == false }) { "ads were not turned back on" }
        assertNotEquals(main.getString(R.string.congratulation), shownDialogTitle())

        // Still free: the free locations list.
        main.nav().navigateUp()
        main.awaitDestination(R.id.nav_locations)
        val list = main.findViewById<RecyclerView>(R.id.locations_list)
        check(runUntil { list.rows(R.id.messageContent).keys == setOf("Fastest", "Frankfurt") }) { list.rows(R.id.messageContent).keys.toString() }
    }
}
