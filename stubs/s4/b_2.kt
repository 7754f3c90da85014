// Stand-in for the shadowsocks core (not served): the core's entry point, holding the app and starting the service.
package s4

import android.app.Application
import android.content.Context

object b_2 {
    lateinit var app: Application

    /** Asked by the running service, again and again, whether the tunnel carries traffic. */
    var j: f? = null

    fun b(): Application = app

    /** Starts the service with the profile whose id the public store holds under "profileId". */
    fun f() = com.github.shadowsocks.bg.a_2.start(app)

    internal fun attach(context: Context) {
        if (!::app.isInitialized) app = context.applicationContext as Application
    }
}
