package app.async

import app.adapters.BoundFunction
import app.functions.ThreeArgFunction
import java.util.concurrent.FutureTask

/**
 * Thenable promise pending for result
 */
class PendingPromise<V>(
        executorService: Executor2,
        executor: ThreeArgFunction<Deferred<V>, (V) -> Unit, (NetworkException) -> Unit, Unit>
) : AbstractPromise<V>(executorService) {

    companion object {
        const val INITIAL_STATE = 0
    }

    val task: FutureTask<Unit>

    init {
        // The executor starts on executorService as soon as the promise is constructed, not when a
        // handler is attached.
        val resolver = BoundFunction(1, executor, this)
        task = FutureTask(resolver)
        task.apply { executorService.execute(this) }
    }


    /**
     * Completes the promise with [failure] and cancels the running task.
     * The global rejection handlers are notified only when no handler is attached.
     */
    fun reject(failure: NetworkException) {

        val result = Result.Failure<V>(failure)

        resultHolder.set(result)
        // The failure is stored first, then cancel(true) interrupts the task if it is still
        // running.
        task.cancel(true)
        if (!resolved)
            // Iterates over a copy, so listeners may add or remove listeners without
            // ConcurrentModificationException.
            AbstractPromise2.handlers.listeners.toList().forEach { it(failure) }
    }
}
