package app.async

import app.locale.NamedThreadFactory

/**
 *
 * Create deffered promise objects for further use
 */
object PromiseFactory {


    val singleThread: Executor2.SingleThread
    val cachedThreadPool: Executor2.CachedThread

    /**
     * Both executors are created on first access to this object and are never shut down here.
     */
    init {
        var es = java.util.concurrent.Executors
                .newSingleThreadExecutor(NamedThreadFactory("com.yandex.infra.DefaultExecutor"))
        singleThread = Executor2.SingleThread(es)

        // A cached pool creates threads on demand, so blocking tasks do not queue behind one
        // another.
        es = java.util.concurrent.Executors
                .newCachedThreadPool(NamedThreadFactory("com.yandex.infra.DelayingExecutorService"));
        cachedThreadPool = Executor2.CachedThread(es)
    }


    /**
     * create already rejected promise with response message
     */
    fun <V> rejected(reason: NetworkException): ResultPromise<V> {

        // Every rejected and resolved promise created here shares the one singleThread executor.
        val p = ResultPromise<V>(singleThread, Result.Failure(reason))
        return p
    }

    /**
     * create already resolved promise with specific response
     * @param response specific response message
     */
    fun <V> resolved(response: V): ResultPromise<V> {

        val p = ResultPromise<V>(singleThread, Result.Success(response))
        return p
    }


}
