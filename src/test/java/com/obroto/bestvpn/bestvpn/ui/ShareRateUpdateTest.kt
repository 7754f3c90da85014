/*
 * Checks the actions of MainActivity that leave the app: sharing, rating, the Play in-app update
 * and the result of the CloudPayments form. Robolectric's package manager is set to start only the
 * intents a registered activity handles. This lets one test see both the toast for a missing app
 * and the intent sent once matching activities are added. The update test sets system properties
 * describing what the Play Store offers, and reads the update type from the confirmation intents
 * the app started. The payment test hands results to the activity through receiveResult and reads
 * the toast it shows.
 */
package com.obroto.bestvpn.bestvpn.ui

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.install.model.AppUpdateType
import com.android.vending.AppUpdateService
import com.obroto.bestvpn.bestvpn.BuildConfig
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.find
import com.obroto.bestvpn.bestvpn.installPlayStore
import com.obroto.bestvpn.bestvpn.launchToHome
import com.obroto.bestvpn.bestvpn.nav
import com.obroto.bestvpn.bestvpn.runUntil
import com.obroto.bestvpn.bestvpn.ui.rateus.RateUsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.cloudpayments.sdk.api.models.PaymentDataPayer
import ru.cloudpayments.sdk.configuration.CloudpaymentsSDK
import ru.cloudpayments.sdk.configuration.PaymentConfiguration
import ru.cloudpayments.sdk.configuration.PaymentData

/** Share (nav_share), rate (nav_rate_app and RateUsFragment), the in-app update and the CloudPayments result. */
@RunWith(RobolectricTestRunner::class)
class ShareRateUpdateTest {
    /**
     * This is the market URI that thumbs up is expected to open; its id is the app's package.
     */
    private val store = "market://details?id=com.obroto.bestvpn.bestvpn"

    /** Taps the drawer's rate item and then [button] of the "do you like the app?" dialog, which closes. */
    private fun rate(main: MainActivity, button: Int) {
        val nav = main.nav()
        selectDrawerItem(main, R.id.nav_rate_app)
        assertEquals(R.id.nav_rate_us_dialog, nav.currentDestination?.id)
        val dialog = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
            .childFragmentManager.fragments.single { it is RateUsFragment } as DialogFragment
        assertTrue(dialog.dialog!!.isShowing)
        dialog.find<View>(button).performClick()
        // idle() lets the dialog's dismissal and the navigation finish before home is checked.
        idle()
        assertEquals(R.id.nav_home, nav.currentDestination?.id)
    }

    @Test
    fun shareAndRateOpenTheirAppsOrSayThatNoneIsThere() {
        val main = launchToHome()
        val app = shadowOf(main.application)
        // a device with no app to share with and no store
        app.checkActivities(true)
        selectDrawerItem(main, R.id.nav_share)
        assertEquals(main.getString(R.string.m_error_share_activity_not_found), ShadowToast.getTextOfLatestToast())
        rate(main, R.id.thumbUpButton)
        assertEquals("Google Play not found", ShadowToast.getTextOfLatestToast())

        // with a messenger and the store installed
        for ((action, scheme) in listOf(Intent.ACTION_SEND to null, Intent.ACTION_VIEW to "market")) {
            // SEND gets a text/plain type and VIEW gets the market scheme. Each filter also needs
            // CATEGORY_DEFAULT, or implicit intents would not match it.
            val filter = IntentFilter(action).apply { scheme?.let { addDataScheme(it) } ?: addDataType("text/plain"); addCategory(Intent.CATEGORY_DEFAULT) }
            shadowOf(main.packageManager).addActivityIfNotPresent(android.content.ComponentName("app.$action", "Main"))
            shadowOf(main.packageManager).addIntentFilterForActivity(android.content.ComponentName("app.$action", "Main"), filter)
        }
        selectDrawerItem(main, R.id.nav_share)
        val share = app.nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://play.google.com/store/apps/details?id=com.obroto.bestvpn.bestvpn"))
        // thumbs down just closes; thumbs up opens the store page
        rate(main, R.id.thumbDownButton)
        // Thumbs down starts nothing, so no intent is pending.
        assertNull(app.nextStartedActivity)
        rate(main, R.id.thumbUpButton)
        assertEquals(Uri.parse(store), app.nextStartedActivity.data)
    }

    @Test
    fun anUpdateOnOfferStartsTheFlexibleFlowWhenLongStaleElseTheImmediateOne() {
        /** The update types of the flows the app starts at its start, with the Play Store offering what [offer] sets. */
        fun flowsStarted(vararg offer: Pair<String, Int>): List<Int> {
            // Each setting becomes a property named bestvpn.playstore.update.<setting>, with the
            // value as a string.
            offer.forEach { (setting, value) -> System.setProperty("bestvpn.playstore.update.$setting", "$value") }
            try {
                val main = launchToHome()
                // the app's request is answered before a later one
                val info = AppUpdateManagerFactory.create(main).appUpdateInfo
                assertTrue(runUntil { info.isComplete })
                idle()
                // generateSequence stops at the first null, so this drains every started activity.
                // Only PlayCoreDialogWrapperActivity intents count as flows, and the type is read
                // from the saved intent of their confirmation PendingIntent, giving -1 if the type
                // is absent.
                return generateSequence { shadowOf(main).nextStartedActivity }
                    .filter { it.component?.className == PlayCoreDialogWrapperActivity::class.java.name }
                    .map { shadowOf(it.getParcelableExtra<PendingIntent>("confirmation_intent")).savedIntent.getIntExtra(AppUpdateService.UPDATE_TYPE, -1) }
                    .toList()
            } finally {
                // The properties are cleared in finally so that one call's settings never carry
                // into the next.
                offer.forEach { System.clearProperty("bestvpn.playstore.update.${it.first}") }
            }
        }
        // a device with the Play Store (its update service is the stand-in, offering what the settings say)
        installPlayStore()
        // A version code one above the build's is an offered update. Staleness 100 expects
        // FLEXIBLE and 3 expects IMMEDIATE, while the build's own version code expects no flow
        // even at staleness 300.
        val next = BuildConfig.VERSION_CODE + 1
        assertEquals(listOf(AppUpdateType.FLEXIBLE), flowsStarted("version" to next, "staleness" to 100))
        assertEquals(listOf(AppUpdateType.IMMEDIATE), flowsStarted("version" to next, "staleness" to 3))
        assertEquals(emptyList<Int>(), flowsStarted("version" to BuildConfig.VERSION_CODE, "staleness" to 300))
    }

    @Test
    fun theCloudPaymentsResultIsToldInAToast() {
        val main = launchToHome()
        fun pay(result: ((Intent) -> Pair<Int, Intent?>)? = null): String? {
            ShadowToast.reset()
            // the payment form, started as the Russian billing starts it
            val payment = PaymentData("1", "RUB", "7", "Premium", "uid", null, PaymentDataPayer(), "")
            // The form is started for a result. receiveResult later matches it by form.intent, so
            // the result reaches this same request.
            CloudpaymentsSDK.getInstance().start(PaymentConfiguration("id", payment, null, false, false, false, true), main, 136)
            val form = shadowOf(main).nextStartedActivityForResult
            // Without a result function, the form's PaymentActivity itself runs, and its own
            // result code and data are passed on.
            val (code, data) = result?.invoke(form.intent) ?: Robolectric.buildActivity(CloudpaymentsSDK.PaymentActivity::class.java, form.intent)
                .setup().get().let { shadowOf(it).resultCode to shadowOf(it).resultIntent }
            shadowOf(main).receiveResult(form.intent, code, data)
            return ShadowToast.getTextOfLatestToast()
        }
        // Builds a RESULT_OK result with transaction id 42 and the given reason code; the status
        // extra is left out when status is null.
        fun result(status: CloudpaymentsSDK.TransactionStatus?, reason: Int = 0): (Intent) -> Pair<Int, Intent?> = {
            Activity.RESULT_OK to Intent().putExtra(CloudpaymentsSDK.IntentKeys.TransactionId.name, 42)
                .putExtra(CloudpaymentsSDK.IntentKeys.TransactionReasonCode.name, reason)
                .apply { status?.let { putExtra(CloudpaymentsSDK.IntentKeys.TransactionStatus.name, it) } }
        }
        // the stand-in's form can charge no card: it closes with a failed transaction
        assertEquals("Ошибка! Транзакция №0.", pay())
        assertEquals("Успешно! Транзакция №42", pay(result(CloudpaymentsSDK.TransactionStatus.Succeeded)))
        assertEquals("Ошибка! Транзакция №42. Код ошибки 5051", pay(result(CloudpaymentsSDK.TransactionStatus.Failed, 5051)))
        // With no status extra no toast is expected. The reset at the start of pay makes this null
        // rather than the previous call's toast.
        assertNull(pay(result(null)))
    }
}
