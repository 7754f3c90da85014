/*
 * Base promise state shared by subclasses: a resolved flag, a list of child promises and a pending
 * holder that later receives the success or failure result.
 */
package app.async

import app.async.PendingPromise
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

abstract class AbstractPromise<V : Any?>(
  executorService: Executor2
) : AbstractPromise2<V>(executorService) {
  var resolved = false

  val children = ArrayList<AbstractPromise<*>>()
  val resultHolder = PendingPromise<Result<V>>()

  init {
    // Every constructed instance raises the shared counter, and nothing shown lowers it.
    instanceCount.getAndIncrement()
  }

  companion object {
    val instanceCount = AtomicInteger(0)
  }
}
