/*
 * Ignores its Unit argument and returns the value fixed at construction on every call.
 */
package app.async

class ConstantFunction(value: Unit) : (Unit) -> Any {
    val value: Any = value

    override fun invoke(p1: Unit): Any {
        return value
    }

}
