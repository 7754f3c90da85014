package app.async

/**
 * Runs the request through every interceptor in order, then hands the final request to [delegate].
 */
internal class InterceptorChain(
    private val delegate: Chain,
    private val interceptors: ArrayList<Interceptor2>
) : Chain {

    /**
     * Starts from an already resolved request, so with no interceptors the delegate gets it
     * unchanged; each interceptor sees the previous one's output.
     */
    override fun intercept(request: HttpRequest): Deferred<ApiResponse> {
        return interceptors.fold(PromiseFactory.resolved(request), ChainFolder).onResolved { updatedRequest ->
            delegate.intercept(updatedRequest)
        }
    }
}
