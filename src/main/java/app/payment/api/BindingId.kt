/*
 * Holds the binding identifier string that BindingIdParser reads from a response.
 */
package app.payment.api

class BindingId(
    val bindingId: String
) {
    companion object
}
