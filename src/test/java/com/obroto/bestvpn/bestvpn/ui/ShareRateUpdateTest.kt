package com.obroto.bestvpn.bestvpn.ui

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.InstallErrorCode
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.find
import com.obroto.bestvpn.bestvpn.launchToHome
import com.obroto.bestvpn.bestvpn.navController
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
    private val store = "market://details?id=com.obroto.bestvpn.bestvpn"

    /** Taps the drawer's rate item and then [button] of the "do you like the app?" dialog, which closes. */
    private fun rate(main: MainActivity, button: Int) {
        val nav = navController(main, R.id.nav_host_fragment_content_main)
        selectDrawerItem(main, R.id.nav_rate_app)
        assertEquals(R.id.nav_rate_us_dialog, nav.currentDestination?.id)
        val dialog = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
            .childFragmentManager.fragments.single { it is RateUsFragment } as DialogFragment
        assertTrue(dialog.dialog!!.isShowing)
        dialog.find<View>(button).performClick()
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
        assertNull(app.nextStartedActivity)
        rate(main, R.id.thumbUpButton)
        assertEquals(Uri.parse(store), app.nextStartedActivity.data)
    }

    @Test
    fun withoutThePlayStoreTheUpdateCheckFailsAndNoUpdateFlowStarts() {
        // The app makes its own AppUpdateManager (AppUpdateManagerFactory.create), so no fake one
        // can be handed in: here the real one finds no Play Store, and the app's success listener
        // never runs.
        val main = launchToHome()
        val info = AppUpdateManagerFactory.create(main).appUpdateInfo
        assertTrue(runUntil { info.isComplete })
        assertEquals(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND, (info.exception as InstallException).errorCode)
        // nothing was started for a result, as the update flow would be
        assertTrue(generateSequence { shadowOf(main).nextStartedActivityForResult }.none { it.requestCode >= 0 })
        assertEquals(R.id.nav_home, navController(main, R.id.nav_host_fragment_content_main).currentDestination?.id)
    }

    @Test
    fun theCloudPaymentsResultIsToldInAToast() {
        val main = launchToHome()
        fun pay(result: ((Intent) -> Pair<Int, Intent?>)? = null): String? {
            ShadowToast.reset()
            // the payment form, started as the Russian billing starts it
            val payment = PaymentData("1", "RUB", "7", "Premium", "uid", null, PaymentDataPayer(), "")
            CloudpaymentsSDK.getInstance().start(PaymentConfiguration("id", payment, null, false, false, false, true), main, 136)
            val form = shadowOf(main).nextStartedActivityForResult
            val (code, data) = result?.invoke(form.intent) ?: Robolectric.buildActivity(CloudpaymentsSDK.PaymentActivity::class.java, form.intent)
                .setup().get().let { shadowOf(it).resultCode to shadowOf(it).resultIntent }
            shadowOf(main).receiveResult(form.intent, code, data)
            return ShadowToast.getTextOfLatestToast()
        }
        fun result(status: CloudpaymentsSDK.TransactionStatus?, reason: Int = 0): (Intent) -> Pair<Int, Intent?> = {
            Activity.RESULT_OK to Intent().putExtra(CloudpaymentsSDK.IntentKeys.TransactionId.name, 42)
                .putExtra(CloudpaymentsSDK.IntentKeys.TransactionReasonCode.name, reason)
                .apply { status?.let { putExtra(CloudpaymentsSDK.IntentKeys.TransactionStatus.name, it) } }
        }
        // the stand-in's form can charge no card: it closes with a failed transaction
        assertEquals("Ошибка! Транзакция №0.", pay())
        assertEquals("Успешно! Транзакция №42", pay(result(CloudpaymentsSDK.TransactionStatus.Succeeded)))
        assertEquals("Ошибка! Транзакция №42. Код ошибки 5051", pay(result(CloudpaymentsSDK.TransactionStatus.Failed, 5051)))
        assertNull(pay(result(null)))
    }
}
