// Stand-in for androidx.lifecycle:lifecycle-reactivestreams-ktx (not served): Publisher.toLiveData(),
// a LiveData that subscribes to the publisher while it has active observers and cancels the
// subscription when it has none. Like the library, it takes errors as a fault of the caller.
package androidx.lifecycle

import androidx.arch.core.executor.ArchTaskExecutor
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.atomic.AtomicReference

fun <T> Publisher<T>.toLiveData(): LiveData<T> = PublisherLiveData(this)

private class PublisherLiveData<T>(private val publisher: Publisher<T>) : LiveData<T>() {
    private val current = AtomicReference<LiveDataSubscriber?>()

    override fun onActive() {
        val subscriber = LiveDataSubscriber()
        current.set(subscriber)
        publisher.subscribe(subscriber)
    }

    override fun onInactive() {
        current.getAndSet(null)?.cancelSubscription()
    }

    inner class LiveDataSubscriber : AtomicReference<Subscription?>(), Subscriber<T> {
        @Volatile private var cancelled = false

        override fun onSubscribe(s: Subscription) {
            if (cancelled || !compareAndSet(null, s)) {
                s.cancel()
                return
            }
            s.request(Long.MAX_VALUE)
            // A cancel that ran between the check and the store found no subscription to cancel.
            if (cancelled) s.cancel()
        }

        override fun onNext(item: T) {
            postValue(item)
        }

        override fun onError(t: Throwable) {
            current.compareAndSet(this, null)
            ArchTaskExecutor.getInstance().executeOnMainThread {
                throw RuntimeException("LiveData does not handle errors. Errors from publishers should be handled upstream and propagated as state", t)
            }
        }

        override fun onComplete() {
            current.compareAndSet(this, null)
        }

        fun cancelSubscription() {
            cancelled = true
            get()?.cancel()
        }
    }
}
