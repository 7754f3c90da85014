// Stand-in for the shadowsocks core (not served): the core's entry point, holding the app and starting the service.
// MyApplication inlines the core's start and imports this object as Instance.
package s4

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageInfo
import android.os.UserManager

object b_2 {
    lateinit var app: Application

    /** Asked by the running service, again and again, whether the tunnel carries traffic. */
    var j: f? = null

    /** Makes the intent that opens the app's main screen from the service. */
    lateinit var main: (Context) -> PendingIntent

    /** Where the core keeps its files; this stand-in keeps them in the app's own storage. */
    val application: Application get() = app

    val context: Context get() = app

    val notificationManager: NotificationManager get() = app.getSystemService(NotificationManager::class.java)

    val packageInfo: PackageInfo get() = app.packageManager.getPackageInfo(app.packageName, 0)

    val userManager: UserManager get() = app.getSystemService(UserManager::class.java)

    fun b(): Application = app

    /** Starts the service with the profile whose id the public store holds under "profileId". */
    fun f() = com.github.shadowsocks.bg.a_2.start(app)

    internal fun attach(context: Context) {
        if (!::app.isInitialized) app = context.applicationContext as Application
    }
}
