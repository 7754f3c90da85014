/*
 * A function object that passes its argument to PromiseFactory.resolved and returns that result.
 */
package app.async

object ParseFunction : (Any?) -> Any? {
  override fun invoke(body: Any?): Any? {
    return PromiseFactory.resolved(body)
  }
}
