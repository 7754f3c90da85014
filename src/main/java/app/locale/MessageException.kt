/*
 * A PaymentException that carries only the given message text.
 */
package app.locale

class MessageException(message: String) : PaymentException(message)
