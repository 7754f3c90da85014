// Stand-in for Firebase Performance Monitoring (firebase-perf: served, but it does not resolve under Maven and
// needs Google's servers): traces and network metrics are timed here and written to the device log.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {
    fun newTrace(name: String) = Trace(name)

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance() = instance
    }
}
