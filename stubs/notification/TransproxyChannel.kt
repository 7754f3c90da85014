// Stand-in for pieces of the shadowsocks core's start (not served), inlined in MyApplication: the notification
// channel of the transparent proxy service, and the removal of the channel of the retired NAT mode.
package notification

import android.app.NotificationChannel
import android.app.NotificationManager

object TransproxyChannel {
    fun create(name: CharSequence) = NotificationChannel("service-transproxy", name, NotificationManager.IMPORTANCE_LOW)
}

object ChannelCleanup {
    fun update(manager: NotificationManager) = manager.deleteNotificationChannel("service-nat")
}
