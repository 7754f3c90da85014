/*
 * Turns a Room query into a stream that re-runs whenever watched tables change. collect opens a
 * scope and hands off to the inner class. It builds a conflated signal channel, fed by an
 * invalidation observer and one first signal. It launches a producer on a dispatcher chosen by
 * inTransaction. The producer registers the observer, calls the callable once per signal and
 * passes each result to the collector through a second channel. The observer is removed when the
 * producer stops.
 */
package androidx.room

import com.google.android.play.core.appupdate.d_2
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

/**
 * Emits the result of [callable] each time one of [tableNames] is invalidated.
 */
class c_2<T>(
    private val inTransaction: Boolean,
    private val database: RoomDatabase,
    private val tableNames: Array<String>,
    private val callable: Callable<T?>
) {

    /**
     * coroutineScope returns only after the launched producer ends, and cancelling the collector
     * cancels the producer.
     */
    suspend fun collect(collector: FlowCollector<T?>) {
        coroutineScope {
            a(
                inTransaction,
                database,
                collector,
                tableNames,
                callable
            ).collectRoom(this)
        }
    }

    private class a<T>(
        private val inTransaction: Boolean,
        private val database: RoomDatabase,
        private val flowCollector: FlowCollector<T?>,
        private val tableNames: Array<String>,
        private val callable: Callable<T?>,
    ) {
        suspend fun collectRoom(scope: CoroutineScope) {
            // CONFLATED merges signals the producer has not yet read, so three writes during one
            // query cause just one more query.
            val channel = Channel<Unit>(Channel.CONFLATED)
            val observer = object : InvalidationTracker.Observer(tableNames) {
                override fun onInvalidated(tables: Set<String>) {
                    // trySend does not suspend, so the invalidation callback never blocks.
                    channel.trySend(Unit)
                }
            }

            // Without this first signal nothing would be emitted until some table changed.
            channel.trySend(Unit)  // Initial signal to perform first query.

            val context = scope.coroutineContext
            context[k0_2]

            // inTransaction picks which of the database's dispatchers runs the query.
            val dispatcher = if (inTransaction) {
                d_2.L(database)
            } else {
                d_2.K(database)
            }

            // A rendezvous channel: send waits for the collector to take each result, so the next
            // query waits for a slow collector.
            val resultChannel = Channel<T?>()
            scope.launch(dispatcher) {
                a<T>(
                    database,
                    observer,
                    channel,
                    callable,
                    producerChannel = resultChannel
                ).produce()
            }
            // Suspends while results arrive and returns only when resultChannel closes or the
            // coroutine is cancelled.
            flowCollector.emitAll(resultChannel)
        }


        private class a<T>(
            private val database: RoomDatabase,
            private val observer: InvalidationTracker.Observer,
            private val channel: ReceiveChannel<Unit>,
            private val callable: Callable<T?>,
            private val producerChannel: SendChannel<T?>,
        ) {
            suspend fun produce() {
                // Registering before the loop means a change made during the first query still
                // causes a later query.
                database.invalidationTracker.a(observer)
                try {
                    for (ignored in channel) {
                        // Runs on the dispatcher picked in collectRoom, not on the collector's
                        // context.
                        val result = callable.call()
                        producerChannel.send(result)
                    }
                } finally {
                    // In finally, so the observer is removed on cancellation and on an exception
                    // from the callable.
                    database.invalidationTracker.d(observer)
                }
            }
        }

    }
}
