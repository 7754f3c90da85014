/*
 * Drives the subscription screen of a signed-in device through MainActivity and checks each action
 * against the device record that standInBackend keeps under the token sign-in returned.
 * signedInHome pairs the home activity with that token. openSubscription reaches the screen
 * through the activity's own drawer handler even though the menu item is hidden, then waits for
 * the progress bar to go. The first test changes the period and cancels, and it needs a second
 * activity to see the cancel. The second posts straight to the back end's pay/start endpoint to
 * create an invoice, then checks the row the invoices list shows for it.
 */
package com.obroto.bestvpn.bestvpn.premium

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.awaitDestination
import com.obroto.bestvpn.bestvpn.launchToHome
import com.obroto.bestvpn.bestvpn.runUntil
import com.obroto.bestvpn.bestvpn.standInBackend
import com.obroto.bestvpn.bestvpn.textOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** Managing the subscription and its invoices, for a device registered through sign-in. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    /**
     * The pair is (activity, token). Both tests look up standInBackend.devices by that token, so
     * the sign-in has to run before any lookup.
     */
    private fun signedInHome() = launchToHome().let { it to it.signInFromTheDrawer() }

    /** The subscription item shows only while premium, which nobody is here; it is chosen as the drawer chooses it. */
    private fun MainActivity.openSubscription() {
        val item = findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_subscription)
        assertFalse(item.isVisible)
        // Calling the activity's handler directly skips the hidden menu item, so the screen opens
        // for a device that is not premium.
        onNavigationItemSelected(item)
        awaitDestination(R.id.nav_subscription)
        // The fields are read only after the progress bar is GONE; before that they would still
        // hold whatever the layout starts with.
        check(runUntil { findViewById<View>(R.id.progressBar).visibility == View.GONE }) { "no subscription state" }
    }

    @Test
    fun subscriptionIsChangedAndCanceled() {
        val (main, token) = signedInHome()
        // This is a reference to the back end's record, and its fields change as the app's
        // requests arrive, which is why runUntil polls them rather than reading them once.
        val device = standInBackend.devices.getValue(token)
        main.openSubscription()
        assertEquals("1970-01-01 00:00", main.textOf(R.id.subscriptionExpire))

        // Choosing subscriptionDesc1 and saving is expected to leave the record's period at week,
        // but only once the dialog is confirmed.
        main.findViewById<View>(R.id.subscriptionDesc1).performClick()
        main.findViewById<View>(R.id.subscriptionSave).performClick()
        tapDialogButton()
        check(runUntil { device.period == "week" }) { "period is ${device.period}" }

        main.findViewById<View>(R.id.subscriptionCancel).performClick()
        tapDialogButton()
        check(runUntil { device.canceled })
        // The screen keeps the state it loaded for the activity's life; the next start shows the change.
        val next = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup().get()
        next.openSubscription()
        assertEquals("Подписка отменена", next.textOf(R.id.subscriptionPayDate))
    }

    @Test
    fun invoicesOfTheDeviceAreListed() {
        val (main, token) = signedInHome()
        // A payment this device started earlier: the back end keeps its invoice.
        (URL("${standInBackend.reserveUrl}api/open/v2/pay/start").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("X-Device-Token", token)
            outputStream.use { it.write("""{"amount":"1","currency":"RUB","period":"month","page_type":1}""".toByteArray()) }
            check(responseCode == 200)
        }
        // single() also asserts that exactly one invoice exists, which the list must then match
        // with exactly one row.
        val invoice = standInBackend.devices.getValue(token).invoices.single()

        main.openSubscription()
        main.findViewById<View>(R.id.subscriptionInvoices).performClick()
        main.awaitDestination(R.id.nav_invoices)
        val list = main.findViewById<RecyclerView>(R.id.invoices_list)
        check(runUntil { list.childCount == 1 }) { "${list.childCount} invoices shown" }
        val row = list.getChildAt(0)
        assertEquals(invoice.get("id").asString, row.findViewById<android.widget.TextView>(R.id.invoice_id).text.toString())
        // The posted amount "1" is expected back formatted as 1.0 followed by the ruble sign.
        assertEquals("1.0₽", row.findViewById<android.widget.TextView>(R.id.invoice_sum).text.toString())
        assertEquals(main.getString(R.string.invoice_status_pending), row.findViewById<android.widget.TextView>(R.id.invoice_status).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.invoice_fail_reason).visibility)
    }
}
