// Stand-in for a piece of the shadowsocks core's start (not served), inlined in MyApplication: the core's
// configure intent, which opens the given activity from the service.
package core

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass

class ActivityIntentFactory(private val activity: KClass<out Any>) : (Context) -> PendingIntent {
    override fun invoke(context: Context): PendingIntent = PendingIntent.getActivity(context, 0,
        Intent(context, activity.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), PendingIntent.FLAG_IMMUTABLE)
}
