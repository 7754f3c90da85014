// Stand-in for the Play Store's in-app update service (com.android.vending, action
// com.google.android.play.core.install.BIND_UPDATE_SERVICE), which the served app-update library binds.
// There is no Play Store here: it answers the library's update-info request over the library's binder
// protocol from settings on this machine, and downloads and installs nothing.
//   bestvpn.playstore.update.version    the version code on offer; none by default, so no update
//   bestvpn.playstore.update.staleness  days since that version was offered; unknown by default
//   bestvpn.playstore.update.types      the update types allowed, "flexible,immediate" by default
// An update is available when the version on offer is above the installed one. Its update intents open
// the store's page of the app, with the update type as an extra; the host records the flow that carries
// one as started.
package com.android.vending

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateService : Service() {
    override fun onBind(intent: Intent): IBinder = object : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            if (code != REQUEST_UPDATE_INFO) return super.onTransact(code, data, reply, flags)
            data.enforceInterface(SERVICE)
            val packageName = data.readString()!!
            val request = if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data) else Bundle()
            answer(data.readStrongBinder(), updateInfo(packageName, request.getInt("app.version.code")))
            return true
        }
    }

    private fun updateInfo(packageName: String, installed: Int): Bundle {
        val offered = System.getProperty("bestvpn.playstore.update.version")?.toInt() ?: installed
        val info = Bundle().apply {
            putInt("error.code", 0)
            putInt("version.code", offered)
            putInt("install.status", InstallStatus.UNKNOWN)
        }
        if (offered <= installed) return info.apply { putInt("update.availability", UpdateAvailability.UPDATE_NOT_AVAILABLE) }
        info.putInt("update.availability", UpdateAvailability.UPDATE_AVAILABLE)
        System.getProperty("bestvpn.playstore.update.staleness")?.let { info.putInt("client.version.staleness", it.toInt()) }
        val allowed = System.getProperty("bestvpn.playstore.update.types", "flexible,immediate").split(',')
        if ("immediate" in allowed) info.putParcelable("blocking.intent", updateIntent(packageName, AppUpdateType.IMMEDIATE))
        if ("flexible" in allowed) info.putParcelable("nonblocking.intent", updateIntent(packageName, AppUpdateType.FLEXIBLE))
        return info
    }

    private fun updateIntent(packageName: String, type: Int): PendingIntent = PendingIntent.getActivity(this, type,
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).setPackage("com.android.vending")
            .putExtra(UPDATE_TYPE, type), PendingIntent.FLAG_IMMUTABLE)

    /** Hands [info] to the library's callback, as the one-way reply to its request. */
    private fun answer(callback: IBinder, info: Bundle) {
        val data = Parcel.obtain()
        try {
            data.writeInterfaceToken(CALLBACK)
            data.writeInt(1)
            info.writeToParcel(data, 0)
            callback.transact(ON_UPDATE_INFO, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }

    companion object {
        /** The extra of an update intent that holds its AppUpdateType. */
        const val UPDATE_TYPE = "update.type"
        private const val SERVICE = "com.google.android.play.core.appupdate.protocol.IAppUpdateService"
        private const val CALLBACK = "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback"
        private const val REQUEST_UPDATE_INFO = 2
        private const val ON_UPDATE_INFO = 2
    }
}
