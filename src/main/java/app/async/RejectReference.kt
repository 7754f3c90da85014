/*
 * A function value that forwards each error it receives to the wrapped resolver's reject.
 */
package app.async

import kotlin.Unit

class RejectReference(
  private val receiver: Resolver<*>
) : (YSError) -> Unit {

  override fun invoke(error: YSError) {
    receiver.reject(error)
  }
}
