/*
 * Adds an Authorization header of the form "OAuth <token>" when a token is set. It then rebuilds
 * the request from the original's method, path, params, URL extras, headers and encoding, and
 * returns it as an already resolved deferred.
 */
package app.payment.api

import app.async.Deferred
import app.async.HttpRequest
import app.async.Interceptor2
import app.async.JsonObject
import app.async.PromiseFactory
import app.async.Request2
import app.util2.CommonUtils

class AuthorizationInterceptor(val token: String) : Interceptor2 {

    override fun intercept(request: HttpRequest): Deferred<HttpRequest> {
        val method: Int = request.method()
        val targetPath: String? = request.targetPath()
        val params: JsonObject = request.params()
        val urlExtra = request.urlExtra()
        val headers: JsonObject = request.headersExtra()
        // A null or empty token leaves the headers untouched, so the request goes out with no
        // Authorization header.
        if (!CommonUtils.isNullOrEmpty(token)) {
            headers.put("Authorization", "OAuth $token")
        }
        val body = request.encoding()
        return PromiseFactory.resolved<HttpRequest>(Request2(method, targetPath, params, urlExtra, headers, body))
    }

}
