/*
 * Stores a success result in the executor promise's holder, then calls cancel(true) on its future.
 */
package app.async

import kotlin.Unit

class ResolveWithValue constructor(
  private val receiver: ExecutorPromise<Any?>
) : (Any?) -> Unit {
  override fun invoke(result: Any?) {
    receiver.resultHolder.resolve(Result.Success(result))
    // Cancellation comes after resolution, so the success is already stored when the future is
    // cancelled.
    receiver.future.cancel(true)
  }
}
