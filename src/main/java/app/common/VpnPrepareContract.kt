/*
 * Starts the service, asking for VPN consent first when it is needed. getSynchronousResult runs
 * first. In vpn mode, if VpnService.prepare returns an intent, that intent is stored and null is
 * returned, so the launcher calls createIntent, which hands the intent over once and clears it.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import io.Logger
import service.ServiceLauncher
import settings.Settings

internal class VpnPrepareContract : ActivityResultContract<Void?, Boolean>() {
    private var pendingIntent: Intent? = null

    override fun createIntent(context: Context, input: Void?): Intent {
        return pendingIntent!!.also { pendingIntent = null }
    }

    override fun getSynchronousResult(context: Context, input: Void?): SynchronousResult<Boolean>? {
        if (Settings.getServiceMode() == "vpn") {
            VpnService.prepare(context)
                ?.also {
                    pendingIntent = it
                    return null
                }
        }

        ServiceLauncher.startService()

        return SynchronousResult(false)
    }

    /**
     * Returns true only when the consent activity did not return RESULT_OK. Both paths that start
     * the service return false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return if (resultCode == Activity.RESULT_OK) {
            ServiceLauncher.startService()
            false
        } else {
            Logger.instance.error("Failed to start VpnService: $intent")

            true
        }
    }

}
