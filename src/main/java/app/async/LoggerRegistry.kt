/*
 * Holds named log sinks. Logger2 writes only to the "default" sink and drops the message when that
 * sink is absent.
 */
package app.async

object LoggerRegistry {
    val loggers: MutableMap<String, LogSink> = LinkedHashMap()
    object Logger2 {
        fun log(message: String) {
            loggers["default"]?.log(message)
        }
    }
}
