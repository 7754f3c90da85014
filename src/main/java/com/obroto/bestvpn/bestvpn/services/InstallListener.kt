/*
 * Logs install broadcasts to analytics: the referrer extra, when present, is sent as
 * install_referrer, and the whole extras bundle as text as install_all, so one broadcast can
 * produce both events.
 */
package com.obroto.bestvpn.bestvpn.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.sarvarcorp.helpers.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics

class InstallListener : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try {
            // The receiver keeps no fields, so a fresh LogService is built for each broadcast.
            val logService = LogService(Logger(context), FirebaseAnalytics.getInstance(context))

            val stringReferrer: String? = intent.getStringExtra("referrer")
            stringReferrer?.let {
                val bundle = Bundle()
                bundle.putString("rawReferrer", stringReferrer)
                logService.analyticLog("install_referrer", bundle)
            }

            if (intent.extras != null) {
                val bundle = Bundle()
                bundle.putString("intentData", intent.extras.toString())
                logService.analyticLog("install_all", bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("event_code_25029")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }
}
