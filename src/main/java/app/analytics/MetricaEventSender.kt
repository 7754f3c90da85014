/*
 * Sends each AnalyticsEvent to a Metrica reporter with session, merchant and host-app parameters
 * fixed at construction, plus the current session state read at send time.
 */
package app.analytics

import android.content.Context
import com.yandex.metrica.IReporter
import com.yandex.pay.core.data.Merchant

internal class MetricaEventSender(
    context: Context,
    merchantDetails: Merchant,
    private val reporter: IReporter,
    private val sessionHolder: SessionHolder
) : EventSender {

    private val sessionParams: Map<String, String>
    private val merchantParams: Map<String, String>

    init {
        val packageName = context.applicationInfo.packageName
        // Values here are strings, so is_debug is sent as the text false.
        sessionParams = mapOf(
            "is_debug" to false.toString(),
            "pay_version" to "0.2.2",
            "host_app" to packageName
        )
        merchantParams = mapOf(
            "merchant_id" to merchantDetails.b,
            "merchant_name" to merchantDetails.c,
            "merchant_url" to merchantDetails.d
        )
    }

    override fun sendEvent(event: AnalyticsEvent) {
        val state = sessionHolder.state

        // Later maps override earlier keys: event params can replace session_id or the merchant
        // entries, and description, added last, always wins.
        val metricaParams = mapOf("session_id" to state)
            .plus(merchantParams)
            .plus(sessionParams)
            .plus(event.params)
            .plus(mapOf("description" to event.description))

        reporter.reportEvent(
            event.name,
            metricaParams
        )
    }
}
