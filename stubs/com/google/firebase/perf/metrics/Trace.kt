// Stand-in for Firebase Performance Monitoring (see FirebasePerformance.kt): a named trace, timed from start
// to stop and logged. As in the SDK, a trace runs once: starting it again after stop is refused.
package com.google.firebase.perf.metrics

import android.os.SystemClock
import android.util.Log

class Trace internal constructor(val name: String) {
    private var startedAt = -1L
    private var stopped = false

    @Synchronized
    fun start() {
        when {
            stopped -> Log.w(TAG, "Trace '$name' has already stopped, should not start again!")
            startedAt >= 0 -> Log.w(TAG, "Trace '$name' has already started, should not start again!")
            else -> startedAt = SystemClock.elapsedRealtime()
        }
    }

    @Synchronized
    fun stop() {
        if (startedAt < 0 || stopped) {
            Log.w(TAG, "Trace '$name' has not been started or has already stopped.")
            return
        }
        stopped = true
        Log.i(TAG, "trace $name: ${SystemClock.elapsedRealtime() - startedAt} ms")
    }

    private companion object {
        const val TAG = "FirebasePerformance"
    }
}
