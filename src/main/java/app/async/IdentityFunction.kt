/*
 * A stateless function object that returns its argument unchanged, including null.
 */
package app.async

object IdentityFunction : (Any?) -> Any? {

  override fun invoke(result: Any?): Any? {
    return result
  }
}
