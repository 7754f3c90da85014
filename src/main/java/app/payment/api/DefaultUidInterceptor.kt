/*
 * Rebuilds each outgoing HttpRequest as a Request2 with the same method, path, params, URL extras,
 * headers and encoding, and returns it as an already resolved Deferred. When defaultUid is
 * non-null, it is written into the URL extras under "default_uid" first.
 */
package app.payment.api

import app.async.Deferred
import app.async.HttpRequest
import app.async.Interceptor2
import app.async.PromiseFactory
import app.async.Request2

internal class DefaultUidInterceptor : Interceptor2 {
    private val defaultUid: Int? = null

    override fun intercept(originalRequest: HttpRequest): Deferred<HttpRequest> {
        val method = originalRequest.method
        val targetPath = originalRequest.targetPath
        val params = originalRequest.params
        val urlExtra = originalRequest.urlExtra
        // default_uid is only added when a default uid is set
        defaultUid?.let { uid ->
            urlExtra.putNumber(uid, "default_uid")
        }
        val headersExtra = originalRequest.headersExtra
        val encoding = originalRequest.encoding()
        // Arguments follow Request2's constructor order, so reordering them would mix up fields.
        val request = Request2(method, targetPath, params, urlExtra, headersExtra, encoding)
        // No asynchronous work happens here, so the request is handed back at once.
        return PromiseFactory.resolved(request)
    }
}
