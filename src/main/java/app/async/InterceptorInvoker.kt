/*
 * Adapts an Interceptor2 into a plain function that ChainFolder passes to onResolved.
 */
package app.async

internal class InterceptorInvoker(private val interceptor: Interceptor2) : (HttpRequest) -> Deferred<HttpRequest> {

    override operator fun invoke(request: HttpRequest): Deferred<HttpRequest> {
        return interceptor.intercept(request)
    }
}
