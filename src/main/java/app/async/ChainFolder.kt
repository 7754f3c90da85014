/*
 * Folding step that chains each interceptor onto the pending request, so each runs after the
 * previous one resolves.
 */
package app.async

internal object ChainFolder : (Deferred<HttpRequest>, Interceptor2) -> Deferred<HttpRequest> {

    override operator fun invoke(res: Deferred<HttpRequest>, interceptor: Interceptor2): Deferred<HttpRequest> {
        return res.onResolved(InterceptorInvoker(interceptor))
    }
}
