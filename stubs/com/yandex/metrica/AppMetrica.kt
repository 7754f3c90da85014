// Stand-in for AppMetrica (com.yandex.android:mobmetricalib). The served 3.16.2 lacks AdRevenue, AdType and
// reportAdRevenue, which the app calls, and a class can't be added to a served one. There is no AppMetrica
// server here: after activation the revenue reports are written to the device log.
package com.yandex.metrica

import android.app.Application
import android.content.Context
import android.util.Log
import java.util.Currency

class YandexMetricaConfig private constructor(val apiKey: String) {
    class Builder internal constructor(private val apiKey: String) {
        fun build() = YandexMetricaConfig(apiKey)
    }

    companion object {
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}

enum class AdType { NATIVE, BANNER, REWARDED, INTERSTITIAL, MREC, OTHER }

class AdRevenue private constructor(
    val adRevenueMicros: Long, val currency: Currency, val adType: AdType?, val adNetwork: String?,
    val adUnitId: String?, val adUnitName: String?, val adPlacementId: String?, val adPlacementName: String?,
    val precision: String?, val payload: Map<String, String>?
) {
    class Builder internal constructor(private val micros: Long, private val currency: Currency) {
        private var adType: AdType? = null
        private var adNetwork: String? = null
        private var adUnitId: String? = null
        private var adUnitName: String? = null
        private var adPlacementId: String? = null
        private var adPlacementName: String? = null
        private var precision: String? = null
        private var payload: Map<String, String>? = null

        fun withAdType(adType: AdType) = apply { this.adType = adType }
        fun withAdNetwork(adNetwork: String) = apply { this.adNetwork = adNetwork }
        fun withAdUnitId(adUnitId: String) = apply { this.adUnitId = adUnitId }
        fun withAdUnitName(adUnitName: String) = apply { this.adUnitName = adUnitName }
        fun withAdPlacementId(adPlacementId: String) = apply { this.adPlacementId = adPlacementId }
        fun withAdPlacementName(adPlacementName: String) = apply { this.adPlacementName = adPlacementName }
        fun withPrecision(precision: String) = apply { this.precision = precision }
        fun withPayload(payload: Map<String, String>) = apply { this.payload = HashMap(payload) }

        fun build() = AdRevenue(micros, currency, adType, adNetwork, adUnitId, adUnitName, adPlacementId, adPlacementName, precision, payload)
    }

    override fun toString() = "$adRevenueMicros micros ${currency.currencyCode}, $adType from $adNetwork ($adUnitId, $adPlacementName)"

    companion object {
        /** [micros]: the revenue in millionths of [currency]. */
        fun newBuilder(micros: Long, currency: Currency) = Builder(micros, currency)
    }
}

/** A purchase revenue; the app only hands it on. */
class Revenue

object YandexMetrica {
    private const val TAG = "AppMetrica"

    @Volatile private var config: YandexMetricaConfig? = null

    /**
     * Activation here ignores the context and only stores the config that report checks;
     * AppMetrica itself uses the context to start its reporting at this call.
     */
    fun activate(context: Context, config: YandexMetricaConfig) {
        this.config = config
    }

    /**
     * This only logs: no activity lifecycle callbacks are registered, unlike AppMetrica, which
     * uses this call to track the application's activities.
     */
    fun enableActivityAutoTracking(application: Application) {
        Log.i(TAG, "activity auto tracking on for ${application.packageName}")
    }

    fun reportAdRevenue(adRevenue: AdRevenue) = report("ad revenue $adRevenue")

    fun reportRevenue(revenue: Revenue) = report("revenue $revenue")

    private fun report(event: String) {
        if (config == null) Log.w(TAG, "AppMetrica is not activated; dropped: $event") else Log.i(TAG, event)
    }
}
