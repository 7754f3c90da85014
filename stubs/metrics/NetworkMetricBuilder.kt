// Stand-in for Firebase Performance Monitoring (see com/google/firebase/perf): one network request's metric,
// as NetworkModule's PerformanceInterceptor times it. Finishing it writes it to the device log.
package metrics

import android.util.Log
import com.google.firebase.perf.util.Timer
import proto.MetricProto
import java.net.URL

class NetworkMetricBuilder(val url: URL, val method: String, val requestType: String, val timer: Timer) {
    val customAttributes: Map<String, String> = LinkedHashMap()
    val metric = Metric()
    val isStopped: Boolean get() = metric.finished

    inner class Metric internal constructor() {
        val builder = MetricProto.Builder()
        private var startMicros = 0L
        private var durationMicros = 0L
        internal var finished = false

        fun setStartTime(micros: Long) {
            startMicros = micros
        }

        fun setDuration(micros: Long) {
            durationMicros = micros
        }

        fun finish() {
            finished = true
            val attributes = MetricProto.getMutableCustomAttributes(builder.instance)
            Log.i("FirebasePerformance", "$requestType $method $url: started $startMicros us, took $durationMicros us $attributes")
        }
    }
}
