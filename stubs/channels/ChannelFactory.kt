// Stand-in for a piece of the shadowsocks core's start (not served), inlined in MyApplication: the notification
// channel of the core's subscription updates.
package channels

import android.app.NotificationChannel
import android.app.NotificationManager

object ChannelFactory {
    /** Called before each channel is built; the channels need nothing set up first here. */
    fun prepare() {}

    fun subscriptionChannel(name: CharSequence) =
        NotificationChannel("subscription", name, NotificationManager.IMPORTANCE_LOW)
}
