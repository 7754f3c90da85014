/*
 * Rebuilds each request unchanged, except that the X-SDK-Force-CVV header flag is set when
 * forceCvv is true. The rebuilt request is returned as an already resolved deferred.
 */
package app.payment.api

import app.async.Deferred
import app.async.HttpRequest
import app.async.Interceptor2
import app.async.JsonObject
import app.async.PromiseFactory
import app.async.Request2

class ForceCvvInterceptor(val forceCvv: Boolean) : Interceptor2 {

    override fun intercept(request: HttpRequest): Deferred<HttpRequest> {
        val method: Int = request.method()
        val targetPath: String? = request.targetPath()
        val params: JsonObject = request.params()
        val urlExtra = request.urlExtra()
        val headers: JsonObject = request.headersExtra()
        if (forceCvv) {
            // With forceCvv false nothing is added, so the header is left out rather than sent
            // with a false value.
            headers.putHeaderFlag(1, "X-SDK-Force-CVV")
        }
        val body = request.encoding()
        return PromiseFactory.resolved<HttpRequest>(Request2(method, targetPath, params, urlExtra, headers, body))
    }

}
