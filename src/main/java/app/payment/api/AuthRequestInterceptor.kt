/*
 * Adds authentication headers to each outgoing request. It asks the credentials provider for a
 * token pair asynchronously, then rebuilds the request with the service token and, when a pair
 * exists, the user's OAuth token and uid.
 */
package app.payment.api

import app.async.Deferred
import app.async.HttpRequest
import app.async.Interceptor2
import app.async.Request2
import app.payment.AuthCredentialsProvider

class AuthRequestInterceptor(
    private val serviceToken: String,
    private val authProvider: AuthCredentialsProvider
) : Interceptor2 {
    override fun intercept(originalRequest: HttpRequest): Deferred<HttpRequest> {
        return authProvider.invoke().map(AuthHeaderApplier(originalRequest, this))
    }

    /**
     * Maps the resolved token pair onto a new request that keeps the original method, path,
     * params, URL extras and encoding.
     */
    private class AuthHeaderApplier(
        private val originalRequest: HttpRequest,
        private val outer: AuthRequestInterceptor
    ) : (TokenPair?) -> Request2 {
        override fun invoke(tokenPair: TokenPair?): Request2 {
            val method = originalRequest.method
            val targetPath = originalRequest.targetPath
            val params = originalRequest.params
            val urlExtra = originalRequest.urlExtra
            val headersExtra = originalRequest.headersExtra
            // The service token is set whether or not user credentials are available.
            headersExtra.set("X-Service-Token", outer.serviceToken)
            // A null pair yields a request without Authorization or X-Uid, so anonymous calls
            // still proceed.
            if (tokenPair != null) {
                headersExtra.set("Authorization", "OAuth ${tokenPair.token}")
                headersExtra.set("X-Uid", tokenPair.uid)
            }
            return Request2(method, targetPath, params, urlExtra, headersExtra, originalRequest.encoding())
        }
    }
}
