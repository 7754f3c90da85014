/*
 * Drives the sign-in UI the way a user would: the helpers find views in the drawer header or the
 * current screen, type into fields and click. Results that arrive later (header switches, toasts,
 * dialogs, the device token) are polled with runUntil rather than read once. After sign-in, the
 * stored device token is used as the key into standInBackend.devices to check what the app
 * registered. Each test starts its own activity with launchToHome.
 */
package com.obroto.bestvpn.bestvpn.auth

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.navigation.NavigationView
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.awaitDestination
import com.obroto.bestvpn.bestvpn.launchToHome
import com.obroto.bestvpn.bestvpn.premium.existingAccount
import com.obroto.bestvpn.bestvpn.runUntil
import com.obroto.bestvpn.bestvpn.standInBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Sign-in: the drawer header's sign-in, which on a device without Play services
 * opens the email login screen, registration and login there through Authenticator and the
 * sign-in stand-in, the signed-in header, logout, and the device's registration with the back end.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Looked up again on every call, so each helper sees the header as it is now.
     */
    private fun MainActivity.header(): View = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
    /**
     * Searches only inside the header, whereas tap searches the whole activity.
     */
    private fun MainActivity.click(view: Int) = header().findViewById<View>(view).performClick()
    private fun MainActivity.type(field: Int, text: String) = findViewById<EditText>(field).setText(text)
    private fun MainActivity.tap(button: Int) = findViewById<View>(button).performClick()
    /**
     * Null when the field has no error set.
     */
    private fun MainActivity.error(field: Int) = findViewById<EditText>(field).error?.toString()
    /**
     * Both views are checked, so a header that shows both parts, or neither, counts as neither
     * signed in nor signed out.
     */
    private fun MainActivity.signedInHeader() = header().findViewById<View>(R.id.logged_header).visibility == View.VISIBLE &&
        header().findViewById<View>(R.id.login_header).visibility == View.GONE
    private fun MainActivity.signedOutHeader() = header().findViewById<View>(R.id.login_header).visibility == View.VISIBLE &&
        header().findViewById<View>(R.id.logged_header).visibility == View.GONE
    /**
     * Blocks the calling thread until the authenticator returns; an empty string means no token.
     */
    private fun MainActivity.deviceToken() = runBlocking { authenticator.getDeviceToken() }

    /**
     * Returns the latest AlertDialog once it is showing and its title or message contains the
     * text, or null if that never happens before runUntil gives up.
     */
    private fun dialogSaying(text: Int, activity: MainActivity): AlertDialog? {
        var found: AlertDialog? = null
        // found is reassigned on each poll, so a dialog that matched earlier but is no longer
        // showing does not count.
        runUntil { found = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && activity.getString(text) in dialogTexts(it) }; found != null }
        return found
    }

    /**
     * mapNotNull skips a title or message view the dialog doesn't have.
     */
    private fun dialogTexts(dialog: AlertDialog) = listOf(R.id.alertTitle, android.R.id.message).mapNotNull { dialog.findViewById<TextView>(it)?.text?.toString() }

    /**
     * Only the latest toast is compared, and the wait is longer (10_000) than the default.
     */
    private fun toastSaying(text: Int, activity: MainActivity) = runUntil(10_000) { ShadowToast.getTextOfLatestToast() == activity.getString(text) }

    @Test
    fun signInFromTheHeaderCreatesAnAccountRegistersTheDeviceAndLogsOut() {
        // The sign-in stand-in keeps its accounts for the whole run: a new one for this test.
        val email = "user${System.nanoTime()}@example.com"
        val main = launchToHome()
        assertTrue(runUntil { main.signedOutHeader() })

        // Header sign-in leads to the email login screen, and from there to registration.
        main.click(R.id.login)
        main.awaitDestination(R.id.nav_login)
        main.tap(R.id.to_register)
        main.awaitDestination(R.id.nav_registration)
        main.type(R.id.email, email)
        // The passwords match, yet they are refused with a toast rather than a field error.
        main.type(R.id.password, "abc")
        main.type(R.id.password2, "abc")
        main.tap(R.id.login_button)
        assertTrue(toastSaying(R.string.auth_invalid_credetials, main))

        // A mismatch is caught on the form and shown as an error on the second password field,
        // with no toast.
        main.type(R.id.password, "secret1")
        main.type(R.id.password2, "secret2")
        main.tap(R.id.login_button)
        assertEquals(main.getString(R.string.password_not_match), main.error(R.id.password2))

        main.type(R.id.password2, "secret1")
        main.tap(R.id.login_button)
        val done = dialogSaying(R.string.successful_registration, main)!!
        // The negative button closes the success dialog, and the app then returns home.
        done.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        main.awaitDestination(R.id.nav_home)

        assertTrue(runUntil { main.signedInHeader() })
        assertEquals(email, main.header().findViewById<TextView>(R.id.logged_header_email).text.toString())
        val token = main.deviceToken()
        val device = synchronized(standInBackend.devices) { standInBackend.devices[token] }!!.create
        assertEquals(email, device.get("email").asString)
        assertEquals("firebase_auth_password", device.get("type").asString)
        assertEquals("4f1c2b9a7d3e5f60", device.get("deviceUid").asString)

        main.click(R.id.logged_header_logout)
        assertTrue(runUntil { main.signedOutHeader() })
        // On logout the token becomes empty rather than null, so the comparison is with "".
        assertTrue(runUntil { main.deviceToken() == "" })
    }

    @Test
    fun emailLoginNamesEachFaultAndSignsInWithTheRightPassword() {
        val (email, password) = existingAccount()
        val main = launchToHome()
        main.click(R.id.login)
        main.awaitDestination(R.id.nav_login)

        // Submitting with both fields empty flags both of them at once.
        main.tap(R.id.login_button)
        assertEquals(main.getString(R.string.empty_email), main.error(R.id.email))
        assertEquals(main.getString(R.string.empty_password), main.error(R.id.password))

        // A fresh address that no account has, with a valid password, gives the user-not-found
        // toast.
        main.type(R.id.email, "nobody${System.nanoTime()}@example.com")
        main.type(R.id.password, password)
        main.tap(R.id.login_button)
        assertTrue(toastSaying(R.string.auth_user_not_found, main))

        main.type(R.id.email, email)
        main.type(R.id.password, "wrong-password")
        main.tap(R.id.login_button)
        assertTrue(toastSaying(R.string.auth_invalid_credetials, main))
        // A failed login changes neither the header nor the token.
        assertTrue(main.signedOutHeader())
        assertEquals("", main.deviceToken())

        main.type(R.id.password, password)
        main.tap(R.id.login_button)
        // Here the success dialog is closed with its positive button.
        dialogSaying(R.string.successful_login, main)!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        main.awaitDestination(R.id.nav_home)
        assertTrue(runUntil { main.signedInHeader() })
        assertEquals(email, main.header().findViewById<TextView>(R.id.logged_header_email).text.toString())
        // The keys are copied under the same lock the back end's map is read with elsewhere.
        assertTrue(runUntil { main.deviceToken() in synchronized(standInBackend.devices) { standInBackend.devices.keys.toList() } })
    }
}
