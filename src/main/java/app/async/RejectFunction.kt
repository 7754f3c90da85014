/*
 * Turns a PendingPromise into a plain callback that rejects it with the received exception.
 */
package app.async

class RejectFunction(private val promise: PendingPromise<*>) : (NetworkException) -> Unit {
    override fun invoke(e: NetworkException) {
        promise.reject(e)
    }
}
