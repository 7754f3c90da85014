/*
 * A PaymentError with kind 2, trigger 1, no code and the given message.
 */
package app.payment.api

class MalformedResponseException(message: String) : PaymentError(2, 1, null, message) {

}
