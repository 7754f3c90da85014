/*
 * A function value that passes each result it receives to the wrapped resolver's resolve.
 */
package app.async

import kotlin.Unit

class ResolveReference(
  private val receiver: Resolver<Any?>
) : (Any?) -> Unit {
  override fun invoke(result: Any?) {
    receiver.resolve(result)
  }
}
