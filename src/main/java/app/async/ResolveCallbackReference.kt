/*
 * Adapts a resolver into a function value that passes each result it receives to resolve.
 */
package app.async

import kotlin.Unit

class ResolveCallbackReference(
  private val receiver: Resolver<Any?>
) : (Any?) -> Unit {

  override fun invoke(result: Any?) {
    receiver.resolve(result)
  }
}
