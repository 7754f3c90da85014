/*
 * Adapts an Executor2 to the ExecutorService interface. Each overridden method forwards the call
 * unchanged to the delegate and returns its result. The two nested subclasses differ only in which
 * delegate they wrap. One wraps a cached-thread executor supplied by the caller. The other wraps
 * the shared single-thread executor from PromiseFactory.
 */
package app.async

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

abstract class DelegatingExecutorService(val delegate: Executor2) : ExecutorService {

    override fun <T : Any> invokeAll(tasks: MutableCollection<out Callable<T>>): MutableList<Future<T>> {
        return delegate.invokeAll(tasks)
    }

    override fun <T : Any> invokeAny(tasks: MutableCollection<out Callable<T>>): T {
        return delegate.invokeAny(tasks)
    }

    override fun submit(task: Runnable): Future<*> {
        return delegate.submit(task)
    }

    override fun <T : Any> invokeAll(tasks: MutableCollection<out Callable<T>>, timeout: Long, unit: TimeUnit): MutableList<Future<T>> {
        return delegate.invokeAll(tasks, timeout, unit)
    }

    override fun <T : Any> invokeAny(tasks: MutableCollection<out Callable<T>>, timeout: Long, unit: TimeUnit): T {
        return delegate.invokeAny(tasks, timeout, unit)
    }

    override fun <T : Any> submit(task: Runnable, result: T): Future<T> {
        return delegate.submit(task, result)
    }

    override fun <T : Any> submit(task: Callable<T>): Future<T> {
        return delegate.submit(task)
    }

    override fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean {
        return delegate.awaitTermination(timeout, unit)
    }

    override fun execute(command: Runnable) {
        delegate.execute(command)
    }

    override fun isShutdown(): Boolean {
        return delegate.isShutdown
    }

    override fun isTerminated(): Boolean {
        return delegate.isTerminated
    }

    /**
     * Shuts down the delegate itself rather than just this wrapper. For
     * SingleThreadExecutorService, that delegate is PromiseFactory.singleThread, which
     * PromiseFactory also uses for the promises it creates.
     */
    override fun shutdown() {
        delegate.shutdown()
    }

    override fun shutdownNow(): MutableList<Runnable> {
        return delegate.shutdownNow()
    }

    /**
     * The caller supplies the delegate, so several wrappers can share one cached pool.
     */
    class CachedThreadPoolExecutorService(executor: Executor2.CachedThread) : DelegatingExecutorService(executor)

    /**
     * Every instance wraps the same process-wide executor, so all instances share one thread and
     * one task queue.
     */
    class SingleThreadExecutorService() : DelegatingExecutorService(PromiseFactory.singleThread)
}
