/*
 * Sends analytics events to Firebase Analytics and a local logger, maps navigation IDs to readable
 * names, and forwards revenue reports to YandexMetrica. analyticLog is the one path events take;
 * logEvent only supplies an empty bundle.
 */
package com.obroto.bestvpn.bestvpn.services

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroto.bestvpn.bestvpn.R
import com.sarvarcorp.helpers.Logger
import com.yandex.metrica.AdRevenue
import com.yandex.metrica.Revenue
import com.yandex.metrica.YandexMetrica
import org.json.JSONException
import org.json.JSONObject

class LogService(
    private val logger: Logger,
    private val mFirebaseAnalytics: FirebaseAnalytics
) {

    /**
     * Firebase receives the event with its bundle, while the logger gets only the name.
     */
    fun analyticLog(eventName: String, bundle: Bundle) {
        mFirebaseAnalytics.logEvent(eventName, bundle)
        logger.log(eventName)
    }

    /** An event that carries no parameters. */
    fun logEvent(eventName: String) = analyticLog(eventName, Bundle())

    /**
     * Maps a navigation resource ID to a fixed name for logs; IDs outside the list become
     * "unknown_" plus the decimal ID, so 7 gives "unknown_7".
     */
    fun destinationToName(id: Int): String {
        return when (id) {
            R.id.nav_apps -> "nav_apps"
            R.id.nav_company -> "nav_company"
            R.id.nav_connect_info -> "nav_connect_info"
            R.id.nav_controller_view_tag -> "nav_controller_view_tag"
            R.id.nav_get_premium -> "nav_get_premium"
            R.id.nav_home -> "nav_home"
            R.id.nav_home_connected -> "nav_home_connected"
            R.id.nav_host_fragment -> "nav_host_fragment"
            R.id.nav_host_fragment_container -> "nav_host_fragment_container"
            R.id.nav_invoices -> "nav_invoices"
            R.id.nav_loading -> "nav_loading"
            R.id.nav_locations -> "nav_locations"
            R.id.nav_login -> "nav_login"
            R.id.nav_messages -> "nav_messages"
            R.id.nav_onboarding -> "nav_onboarding"
            R.id.nav_privacy -> "nav_privacy"
            R.id.nav_rate_app -> "nav_rate_app"
            R.id.nav_rate_us_dialog -> "nav_rate_us_dialog"
            R.id.nav_registration -> "nav_registration"
            R.id.nav_send -> "nav_send"
            R.id.nav_share -> "nav_share"
            R.id.nav_subscription -> "nav_subscription"
            R.id.nav_view -> "nav_view"
            else -> String.format("unknown_%d", id)
        }
    }

    /**
     * Serialises the bundle into a JSON object string, wrapping each value with JSONObject.wrap; a
     * bundle holding "screen" = "home" yields {"screen":"home"}, and keys whose put throws
     * JSONException are left out.
     */
    private fun Bundle.toJson(): String {
        val json = JSONObject()
        val keys = this.keySet()
        for (key in keys) {
            try {
                json.put(key, JSONObject.wrap(this.get(key)))
            } catch (e: JSONException) {
                // entries JSONObject rejects are skipped
            }
        }
        return json.toString()
    }

    /**
     * Passes ad revenue straight to YandexMetrica with no Firebase event.
     */
    fun revenueAdReport(adRevenue: AdRevenue) {
        YandexMetrica.reportAdRevenue(adRevenue)
    }

    /**
     * In-app revenue takes the same direct route to YandexMetrica.
     */
    fun revenueReport(adRevenue: Revenue) {
        YandexMetrica.reportRevenue(adRevenue)
    }
}
