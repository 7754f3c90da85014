package com.obroto.bestvpn.bestvpn.premium

import android.view.View
import com.google.android.material.navigation.NavigationView
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.launchToHome
import com.obroto.bestvpn.bestvpn.runUntil
import com.obroto.bestvpn.bestvpn.standInBackend
import com.obroto.bestvpn.bestvpn.textOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.cloudpayments.sdk.configuration.CloudpaymentsSDK
import java.util.Locale

/** Billing for users in Russia (ru_RU), through the back end's payments and CloudPayments. */
@RunWith(RobolectricTestRunner::class)
class RussiaBillingTest {
    private val locale = Locale.getDefault()

    @Before
    fun russianDevice() = Locale.setDefault(Locale("ru", "RU"))

    @After
    fun restore() = Locale.setDefault(locale)

    @Test
    fun signedInUserPaysThroughCloudPaymentsAndAFailedPaymentIsShown() {
        val account = existingAccount()
        val main = launchToHome()
        assertEquals(true, main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_company).isVisible)
        main.openGetPremium()
        // The plans and prices come from the back end.
        check(runUntil { main.textOf(R.id.price2) == "299₽" }) { "month price ${main.textOf(R.id.price2)}" }

        // Not signed in yet: buying asks for sign-in first, then goes on.
        main.findViewById<View>(R.id.subscriptionDesc2).performClick()
        main.findViewById<View>(R.id.getPremiumButton).performClick()
        main.logIn(account)
        // (The launcher's start of MainActivity is on the same record: wait for the payment form itself.)
        check(runUntil { shadowOf(main).peekNextStartedActivityForResult()?.intent?.component?.className == CloudpaymentsSDK.PaymentActivity::class.java.name }) { "no payment form" }
        val token = main.deviceToken()!!
        val invoice = standInBackend.devices.getValue(token).invoices.single()
        assertEquals("month", invoice.get("period").asString)
        val payment = shadowOf(main).nextStartedActivityForResult
        assertEquals(136, payment.requestCode)
        assertEquals(invoice.get("id").asString, payment.intent.getStringExtra("invoiceId"))

        // The payment form (started here as Android would start it) closes with a failed
        // transaction, which the app reports...
        val form = Robolectric.buildActivity(CloudpaymentsSDK.PaymentActivity::class.java, payment.intent).setup().get()
        shadowOf(main).receiveResult(payment.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        assertEquals("Ошибка! Транзакция №0.", ShadowToast.getTextOfLatestToast())
        // ...and the back end's status check (every 10 s) tells of the failed invoice; the user stays free.
        check(runUntil(15_000) { shownDialogTitle() == main.getString(R.string.payment_failed) }) { "no failed-payment dialog" }
        tapDialogButton()
        assertEquals(false, main.adsDisabledFlag())
    }

    @Test
    fun aDeviceTheBackEndNoLongerKnowsLosesItsToken() {
        val main = launchToHome()
        val token = main.signInFromTheDrawer()
        synchronized(standInBackend.devices) { standInBackend.devices.remove(token) }
        // The next status check (every 10 s) is refused with 403, and the app drops the token.
        check(runUntil(15_000) { main.deviceToken() == null }) { "the token was kept" }
    }
}
