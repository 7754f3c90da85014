package app.async

import app.callbacks.ThenWithExecutor
import app.handlers.SafeHandler

/**
 * Base for promises whose handlers run on executorService unless an attach call passes another
 * executor.
 */
abstract class AbstractPromise2<V>(val executorService: Executor2) : Deferred<V>() {

    companion object {
        /**
         * Shared by every promise. PendingPromise.reject notifies these listeners only when the
         * rejected promise has no handler attached.
         */
        val handlers = HandlerList<NetworkException>()
    }


    /**
     * Wraps the handlers in ThenWithExecutor; thenWith uses CallbackRunnable instead.
     */
    override fun then(onResolved: ThenCallback, onRejected: CatchCallback): PendingPromise<V> {
        val pendingPromise = attachResolved(onResolved, onRejected)
        return pendingPromise
    }

    override fun thenWith(onResolved: ThenCallback, onRejected: CatchCallback): PendingPromise<V> {
        return attach(onResolved, onRejected)
    }

    override fun `catch`(onRejected: CatchCallback): PendingPromise<V> {
        // The success handler returns its argument unchanged, so values pass through and only
        // failures are handled here.
        return attach(onResolved = { it }, onRejected = onRejected)
    }

    override fun onResolved(onResolved: ThenCallback): PendingPromise<V> {
        return attach(onResolved = onResolved)
    }

    override fun onResolvedOnly(onResolved: ThenCallback): PendingPromise<V> {
        return attachResolved(onResolved = onResolved)
    }

    /**
     * Attaches [e] as the rejection handler and returns the promise that receives the result.
     */
    fun thenSafe(e: SafeHandler): PendingPromise<V> {
        val p = attachResolved(onResolved = IdentityFunction, onRejected = e)
        return p
    }

    /**
     * Registers the handlers on this promise and returns the promise that receives their result.
     */
    private fun attach(
            onResolved: ThenCallback,
            onRejected: CatchCallback? = null,
            executorService: Executor2 = this.executorService
    ): PendingPromise<V> {

        // Every subclass must also extend AbstractPromise, or this cast throws ClassCastException.
        val promise = this as AbstractPromise<V>
        promise.resolved = true // a handler is attached, so the global rejection handlers are skipped
        val next = ResultHandler<V>(executorService)
        val cb = CallbackRunnable(promise, next, onResolved, onRejected)
        promise.resultHolder.add(cb, executorService)
        // The returned promise is tracked as a child of this one.
        promise.children.add(next.dispatcher)
        val p = next.dispatcher
        return p
    }

    private fun attachResolved(
            onResolved: ThenCallback,
            onRejected: CatchCallback? = null,
            executorService: Executor2 = this.executorService
    ): PendingPromise<V> {

        val promise = this as AbstractPromise<V>
        promise.resolved = true // a handler is attached, so the global rejection handlers are skipped
        val next = ResultHandler<V>(executorService)
        val cb = ThenWithExecutor(promise, next, onResolved, onRejected, 1)
        promise.resultHolder.add(cb, executorService)
        promise.children.add(next.dispatcher)
        val p = next.dispatcher
        return p
    }
}
