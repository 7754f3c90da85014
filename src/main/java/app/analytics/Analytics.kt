/*
 * Forwards reported events and error messages to a Metrica reporter, merging a fixed set of common
 * parameters into each one. AnalyticsSink.init builds the single Analytics instance, which
 * activates the reporter and captures EventTracker's additional parameters. init then registers
 * the sink as the current reporter and as the default logger. The sink reads the instance on every
 * call, so init must run before report or reportError.
 */
package app.analytics

import android.content.Context
import app.async.LogSink
import app.async.LoggerRegistry
import app.payment.api.EventTracker
import app.reporting.EventReporter
import app.reporting.ReportEvent
import app.reporting.Reporters
import app.util.JsonUtils
import com.yandex.metrica.IReporter
import com.yandex.metrica.ReporterConfig
import com.yandex.metrica.YandexMetrica

internal class Analytics(
    context: Context,
    withLogs: Boolean
) {

    private val reporter: IReporter
    private val commonParams: Map<String, Any>

    class AnalyticsSink : EventReporter, LogSink {

        override fun report(event: ReportEvent) {
            instance.run {
                // When a key clashes, plus keeps the commonParams value, so an event cannot
                // override is_debug, pay_version or host_app.
                val params = event.params.plus(commonParams)
                reporter.reportEvent(event.name, params)
            }
        }

        override fun reportError(message: String) {
            instance.run {
                val params = mutableMapOf("message" to message).plus(commonParams)
                reporter.reportEvent("generic_error", params)
            }
        }

        fun init(context: Context, withLogs: Boolean) {
            instance = Analytics(context, withLogs)
            // This runs after the constructor has already copied any additional parameters into a
            // new map, so clearing them here does not empty commonParams.
            EventTracker.instance.additionalParams.clear()
            Reporters.current = this
            JsonUtils.put(LoggerRegistry.loggers, "default", this)
        }
    }

    init {
        val config = ReporterConfig
            .newConfigBuilder("YOUR_METRICA_API_KEY")
            .apply { if (withLogs) withLogs() }
            .build()
        YandexMetrica.activateReporter(context, config)

        reporter = YandexMetrica.getReporter(context, "YOUR_METRICA_API_KEY")
        val additionalParams = EventTracker.instance.additionalParams as Map<String, Any>
        val packageName = context.applicationInfo.packageName

        val commonParams: Map<String, Any> = mapOf(
            "is_debug" to false,
            "pay_version" to "0.2.2",
            "host_app" to packageName
        )
        this.commonParams = when {
            additionalParams.isNotEmpty() -> {
                // putAll runs last, so the fixed entries win: an additional host_app value is
                // replaced by the package name.
                additionalParams.toMutableMap().apply { putAll(commonParams) }
            }
            else -> {
                commonParams
            }
        }
    }

    companion object {

        lateinit var instance: Analytics
            private set

        val sink = AnalyticsSink()
    }
}
