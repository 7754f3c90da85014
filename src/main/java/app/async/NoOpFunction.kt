/*
 * A stateless function object that accepts any value, ignores it and returns Unit.
 */
package app.async

import kotlin.Unit

object NoOpFunction : (Any?) -> Unit {
  override fun invoke(result: Any?) {}
}
