// Stand-in for Firebase Performance Monitoring under the names MyApplication and NetworkModule use:
// perf.PerformanceTraces (getInstance, newTrace) and perf.PerfRegistry (get), handing on to the
// FirebasePerformance stand-in.
package perf

import com.google.firebase.perf.FirebasePerformance

object PerformanceTraces {
    fun getInstance() = FirebasePerformance.getInstance()

    fun newTrace(name: String) = FirebasePerformance.getInstance().newTrace(name)
}

object PerfRegistry {
    fun get() = FirebasePerformance.getInstance()
}
