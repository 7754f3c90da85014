/*
 * Adapts a lambda into a BroadcastReceiver and passes each received context and intent straight to
 * it.
 */
package app.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class CallbackReceiver(private val callback: (Context, Intent) -> Unit) :
    BroadcastReceiver() {
    @Override override fun onReceive(context: Context, intent: Intent)
        = callback.invoke(context, intent)
}
