/*
 * Base exception type that the other payment exceptions here extend.
 */
package app.locale

open class PaymentException(message: String) : Exception(message)
