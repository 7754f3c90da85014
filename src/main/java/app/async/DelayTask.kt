/*
 * Blocks the running thread for delayMillis, then resolves the given promise with Unit.
 */
package app.async

class DelayTask(val delayMillis: Long, deferredPromise: ResultHandler<Unit>) : Runnable {
    val deferredPromise: Resolver<Unit> = deferredPromise

    override fun run() {
        Thread.sleep(delayMillis)
        deferredPromise.resolve(Unit)
    }
}
