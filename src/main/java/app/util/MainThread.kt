/*
 * Holds one Handler bound to the main looper and tells whether the caller runs on that looper's
 * thread.
 */
package app.util

import android.os.Handler
import android.os.Looper

object MainThread {
    val handler: Handler = Handler(Looper.getMainLooper())

    fun isMainThread(): Boolean = Thread.currentThread() == Looper.getMainLooper().thread
}
