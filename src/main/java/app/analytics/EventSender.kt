/*
 * Abstracts sending an AnalyticsEvent, so callers need not depend on the concrete reporter.
 */
package app.analytics

internal interface EventSender {
    fun sendEvent(event: AnalyticsEvent)
}
