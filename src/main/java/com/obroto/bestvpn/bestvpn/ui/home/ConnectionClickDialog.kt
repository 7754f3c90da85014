package com.obroto.bestvpn.bestvpn.ui.home

import androidx.appcompat.app.AlertDialog
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import ib.f

class ConnectionClickDialog(
    private val activity: MainActivity
) {
    fun run(): Any {
        // Tell the user that the free trial has ended
        return try {
            activity.run {
                AlertDialog.Builder(this).run {
                    b(R.string.free_trial_ended)
                    c(R.string.ok
                    ) { dialog, _ -> dialog.dismiss() }
                    d(R.string.go_premium
                    ) { dialog, _ ->
                        dialog.dismiss()
                        goToPremium()
                    }
                    f()
                }
            }
        } catch (e: IllegalStateException) {
            // An IllegalStateException while building the dialog is recorded under
            // event_code_25045 and swallowed, so run returns Unit instead of throwing.
            f.a()
                .b("event_code_25045")
            f.a().c(e)
            e.printStackTrace()
            Unit
        }
    }
}
