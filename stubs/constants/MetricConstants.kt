// Stand-in for Firebase Performance Monitoring (see com/google/firebase/perf): the kind of metric that
// NetworkModule's PerformanceInterceptor records.
package constants

object MetricConstants {
    const val REQUEST_TYPE = "network_request"
}
