/*
 * Tags each outgoing request with the SDK platform and version headers. The request is rebuilt
 * from the original's parts and returned as an already-resolved deferred, since no asynchronous
 * work is needed.
 */
package app.payment.api

import app.async.HttpRequest
import app.async.Interceptor2
import app.async.Request2
import app.async.Deferred
import app.async.PromiseFactory
import pay.model.EnumMappings

class PlatformHeaderInterceptor(private val sdkVersion: String) : Interceptor2 {

    /**
     * Assigned once in init and passed to EnumMappings.platformName to produce the X-SDK-PLATFORM
     * header value.
     */
    private val platform: Int

    override fun intercept(originalRequest: HttpRequest): Deferred<HttpRequest> {
        val method = originalRequest.method
        val targetPath = originalRequest.targetPath
        val params = originalRequest.params
        val urlExtra = originalRequest.urlExtra
        val headersExtra = originalRequest.headersExtra

        headersExtra.set("X-SDK-PLATFORM", EnumMappings.platformName(platform))
        headersExtra.set("X-SDK-VERSION", sdkVersion)

        val encoding = originalRequest.encoding()
        return PromiseFactory.resolved(Request2(method, targetPath, params, urlExtra, headersExtra, encoding))
    }

    init {
        val rawValue = 1
        platform = rawValue
    }
}
