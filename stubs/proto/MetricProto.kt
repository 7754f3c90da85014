// Stand-in for Firebase Performance Monitoring (see com/google/firebase/perf): the record of one network
// metric, with its builder, as NetworkModule's PerformanceInterceptor edits its custom attributes.
package proto

class MetricProto internal constructor() {
    internal val customAttributes = LinkedHashMap<String, String>()

    class Builder internal constructor() {
        var instance = MetricProto()
            private set

        /** Gives the builder its own copy of the record before a change. */
        fun copyOnWrite() {
            val copy = MetricProto()
            copy.customAttributes.putAll(instance.customAttributes)
            instance = copy
        }
    }

    companion object {
        fun getMutableCustomAttributes(metric: MetricProto): MutableMap<String, String> = metric.customAttributes
    }
}
