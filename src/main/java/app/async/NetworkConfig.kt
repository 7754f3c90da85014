/*
 * Value holder for HTTP client settings (console logging, optional SSL context creator and OkHttp
 * interceptors), with hand-written equality, hashing and text form covering five properties.
 */
package app.async

import okhttp3.Dns
import okhttp3.Interceptor

public class NetworkConfig(
    public val isConsoleLoggingEnabled: Boolean,
    public val sslContextCreator: SslContextCreator?,
    public val interceptors: List<Interceptor>
) {
    /**
     * These two are always null and are not constructor parameters, yet they still take part in
     * equals, hashCode and toString.
     */
    public val stethoProxy: Nothing? = null
    public val dns: Dns? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkConfig) return false
        // The interceptors lists compare element by element, in order.
        return isConsoleLoggingEnabled == other.isConsoleLoggingEnabled &&
            sslContextCreator == other.sslContextCreator &&
            interceptors == other.interceptors &&
            stethoProxy == other.stethoProxy &&
            dns == other.dns
    }

    override fun hashCode(): Int {
        // The hash starts at 1 or 0 from the flag, then each field is folded in with factor 31;
        // null fields add 0.
        var result = if (isConsoleLoggingEnabled) 1 else 0
        result = 31 * result + sslContextCreator.hashCode()
        result = 31 * result + interceptors.hashCode()
        result = 31 * result + stethoProxy.hashCode()
        result = 31 * result + dns.hashCode()
        return result
    }

    override fun toString(): String =
        "NetworkConfig(isConsoleLoggingEnabled=$isConsoleLoggingEnabled, sslContextCreator=$sslContextCreator, " +
            "interceptors=$interceptors, stethoProxy=$stethoProxy, dns=$dns)"
}
