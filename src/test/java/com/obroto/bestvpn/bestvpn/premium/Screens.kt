package com.obroto.bestvpn.bestvpn.premium

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.awaitDestination
import com.obroto.bestvpn.bestvpn.di.CacheModule
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.runUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/** The rows a list shows, by the text of their [textId] view. */
fun RecyclerView.rows(textId: Int): Map<String, View> =
    (0 until childCount).map { getChildAt(it) }.associateBy { it.findViewById<TextView>(textId).text.toString() }

/** The dialog on screen, if any (AppCompat's dialogs are Dialogs, not android.app.AlertDialogs). */
fun shownDialog() = (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it.isShowing }

fun shownDialogTitle() = shownDialog()?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

/** Waits for a dialog and taps its button [which]. */
fun tapDialogButton(which: Int = DialogInterface.BUTTON_POSITIVE) {
    check(runUntil { shownDialog() != null }) { "no dialog" }
    shownDialog()!!.getButton(which).performClick()
}

/** An e-mail account the user made earlier; the sign-in stand-in keeps it for this process. */
fun existingAccount(): Pair<String, String> {
    val email = "user-${UUID.randomUUID()}@example.org"
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pass")
    FirebaseAuth.getInstance().signOut()
    return email to "secret-pass"
}

/** Signs in on the login screen; the app then registers the device with its back end. */
fun MainActivity.logIn(account: Pair<String, String>) {
    awaitDestination(R.id.nav_login)
    findViewById<EditText>(R.id.email).setText(account.first)
    findViewById<EditText>(R.id.password).setText(account.second)
    findViewById<View>(R.id.login_button).performClick()
    tapDialogButton()
}

/** The device token the app keeps once its device is registered. */
fun MainActivity.deviceToken(): String? = runBlocking(Dispatchers.IO) {
    CacheModule().provideDb(application).settingDao().loadByKeyNow(SettingKeys.SUBSCRIPTION_DEVICE_TOKEN)?.value?.takeIf { it.isNotEmpty() }
}

/** Signs in from the drawer's header with an existing account; returns the device token the back end gave. */
fun MainActivity.signInFromTheDrawer(): String {
    findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById<View>(R.id.login).performClick()
    logIn(existingAccount())
    check(runUntil { deviceToken() != null }) { "the device was not registered" }
    return deviceToken()!!
}

/** From home to the locations, whose Go Premium button a free user sees, to Get Premium. */
fun MainActivity.openGetPremium() {
    findViewById<View>(R.id.curLocationLayout).performClick()
    awaitDestination(R.id.nav_locations)
    val goPremium = findViewById<View>(R.id.go_premium_button)
    check(runUntil { goPremium.visibility == View.VISIBLE })
    goPremium.performClick()
    awaitDestination(R.id.nav_get_premium_v2)
}

/** The ads service's stored "ads disabled" flag: null until billing first sets it. */
fun MainActivity.adsDisabledFlag() = getSharedPreferences("ads_shared_pref", Context.MODE_PRIVATE).all["ads_disabled"]
