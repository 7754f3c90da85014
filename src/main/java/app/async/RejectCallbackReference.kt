/*
 * Adapts a resolver into a function value that forwards each error it receives to reject.
 */
package app.async

import kotlin.Unit

class RejectCallbackReference(
  private val receiver: Resolver<*>
) : (YSError) -> Unit {

  override fun invoke(error: YSError) {
    receiver.reject(error)
  }
}
