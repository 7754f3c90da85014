/*
 * Lazily builds analytics and network settings from a context and a PayConfig. The preferences,
 * session holder, metrics reporter and network config are each created on first access by Kotlin's
 * default synchronized lazy. The reporter and the network interceptor share the one session
 * holder. tokenStorage is not lazy, so constructing the module already opens the preferences.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import com.yandex.metrica.ReporterConfig
import com.yandex.metrica.YandexMetrica
import app.async.NetworkConfig
import events.SessionHolder
import events.YPayMetrica
import events.YPayMetricaImpl
import interceptors.SessionInterceptor
import pay.checkout.PayConfig
import storage.SharedStore

private const val METRICA_API_KEY = "00000000-0000-0000-0000-000000000000"

/**
 * [AnalyticsModule] представляет собой сервис с ленивой, потокобезопасной
 * инициализацией системы аналитики.
 */
class AnalyticsModule(val context: Context, val payConfig: PayConfig) {

    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            "ypay_preferences",
            Context.MODE_PRIVATE
        )
    }

    val sessionHolder by lazy {
        SessionHolder(payConfig.merchant)
    }

    val metrica: YPayMetrica by lazy(::createYPayMetrica)

    val networkConfig: NetworkConfig by lazy(::createNetworkConfig)

    /**
     * Initialized eagerly, so reading preferences here triggers that lazy during construction.
     */
    val tokenStorage = SharedStore(preferences)

    private fun createYPayMetrica(): YPayMetrica {
        val merchant = payConfig.merchant
        val builder = ReporterConfig.newConfigBuilder(METRICA_API_KEY)
        // Debug configs turn on reporter logging before the config is built.
        if (payConfig.isDebug) {
            builder.withLogs()
        }
        val config = builder.build()
        // The reporter is activated with the built config before it is fetched with the same key;
        // the wrapper gets the shared session holder.
        YandexMetrica.activateReporter(context, config)
        val reporter = YandexMetrica.getReporter(context, METRICA_API_KEY)
        return YPayMetricaImpl(context, merchant, reporter, sessionHolder)
    }

    private fun createNetworkConfig(): NetworkConfig {
        val isDebug = payConfig.isDebug
        // The session interceptor uses the same sessionHolder as the metrica wrapper, so both see
        // one session.
        return NetworkConfig(
            isDebug,
            androidx.datastore.preferences.protobuf.a1_2(),
            listOf(SessionInterceptor(sessionHolder))
        )
    }
}
