// Stand-in for the shadowsocks core (not served): the app's connection to the shadowsocks service, which runs in
// the app's own process here. A connected callback hears every state change of the service.
package u4

import android.content.Context
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.a_2.f

class c_2 {
    interface a_2 {
        fun stateChanged(state: f, profileName: String?, msg: String?)
        fun trafficUpdated(profileId: Long, stats: TrafficStats)
        fun trafficPersisted(profileId: Long)
        fun onServiceConnected(service: u4.a_2)
        fun onServiceDisconnected() {}
        fun onBinderDied() {}
    }

    private var callback: a_2? = null

    /** What the service reports to: it hands each report on to the connected callback. */
    val e: a_2 = object : a_2 {
        override fun stateChanged(state: f, profileName: String?, msg: String?) {
            callback?.stateChanged(state, profileName, msg)
        }

        override fun trafficUpdated(profileId: Long, stats: TrafficStats) {
            callback?.trafficUpdated(profileId, stats)
        }

        override fun trafficPersisted(profileId: Long) {
            callback?.trafficPersisted(profileId)
        }

        override fun onServiceConnected(service: u4.a_2) {}
    }

    /** The traffic report interval that the caller asked for, in milliseconds. */
    var g = 0L

    /** The service, while connected. */
    var h: u4.a_2? = null

    /** Connects the callback to the service; it is told onServiceConnected at once. */
    fun a(context: Context, callback: a_2) {
        if (this.callback != null) return
        this.callback = callback
        s4.b_2.attach(context)
        val service = com.github.shadowsocks.bg.a_2.connect(e)
        h = service
        callback.onServiceConnected(service)
    }

    fun b(context: Context) {
        h?.U0(e)
        com.github.shadowsocks.bg.a_2.disconnect(e)
        h = null
        callback = null
    }
}
