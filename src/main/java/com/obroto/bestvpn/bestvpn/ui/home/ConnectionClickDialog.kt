/*
 * Shows a dialog saying the free trial has ended. One button only closes the dialog, and the other
 * closes it and then calls goToPremium.
 */
package com.obroto.bestvpn.bestvpn.ui.home

import androidx.appcompat.app.AlertDialog
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ConnectionClickDialog(
    private val activity: MainActivity
) {
    /**
     * Returns the shown AlertDialog. If building or showing it throws IllegalStateException, it
     * returns Unit instead, after logging a fixed event code and recording the exception in
     * Crashlytics. The exception is not rethrown.
     */
    fun run(): Any {
        // Tell the user that the free trial has ended
        return try {
            activity.run {
                AlertDialog.Builder(this).run {
                    setMessage(R.string.free_trial_ended)
                    setNegativeButton(R.string.ok
                    ) { dialog, _ -> dialog.dismiss() }
                    setPositiveButton(R.string.go_premium
                    ) { dialog, _ ->
                        dialog.dismiss()
                        goToPremium()
                    }
                    show()
                }
            }
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().log("event_code_25045")
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            Unit
        }
    }
}
