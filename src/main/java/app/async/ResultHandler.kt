/*
 * Resolver that settles a PendingPromise on the given executor: errors reject it, while success
 * posts a Resolved state.
 */
package app.async

public class ResultHandler<V : Any>(
    executorService: Executor2
) : Resolver<V> {

    private val dispatcher = PendingPromise<V>(executorService, DefaultTransform)

    override fun onError(error: NetworkException) {
        dispatcher.reject(error)
    }

    override fun onSuccess(value: V) {
        dispatcher.state.post(PromiseState.Resolved(value))
        dispatcher.future.cancel(true)
    }
}
