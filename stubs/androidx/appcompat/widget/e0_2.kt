// Stand-in for pieces of the shadowsocks core's start (not served), inlined in MyApplication under these generated
// names: the notification channels of the VPN service and of the proxy service.
package androidx.appcompat.widget

import android.app.NotificationChannel
import android.app.NotificationManager

object e0_2 {
    fun f(name: CharSequence, importance: Int) = NotificationChannel("service-vpn", name, importance)
}

object f0_2 {
    fun b(name: CharSequence) = NotificationChannel("service-proxy", name, NotificationManager.IMPORTANCE_LOW)
}
