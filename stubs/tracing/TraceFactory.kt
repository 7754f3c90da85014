// Stand-in for Firebase Performance Monitoring under the name LoadingViewModel uses: tracing.TraceFactory
// (instance, newTrace), handing on to the FirebasePerformance stand-in.
package tracing

import com.google.firebase.perf.FirebasePerformance

object TraceFactory {
    fun instance() = FirebasePerformance.getInstance()

    fun newTrace(name: String) = FirebasePerformance.getInstance().newTrace(name)
}
