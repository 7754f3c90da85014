/*
 * Navigates to the get-premium screen. If navigate throws IllegalArgumentException, the error goes
 * to Crashlytics and an analytics event with the exception message, and the app does not crash.
 */
package com.obroto.bestvpn.bestvpn

import android.os.Bundle

import com.google.firebase.crashlytics.FirebaseCrashlytics

public fun MainActivity.goToPremium() {
    try {
        navController.navigate(R.id.nav_get_premium, null, null, null)
    } catch (e: IllegalArgumentException) {
        FirebaseCrashlytics.getInstance().log("event_code_25048")
        FirebaseCrashlytics.getInstance().recordException(e)
        val params: Bundle = Bundle().apply {
            putString("message", e.message)
        }
        logService.analyticLog("navigate_to_get_premium_failed", params)
        e.printStackTrace()
    }
}
