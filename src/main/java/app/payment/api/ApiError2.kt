/*
 * Declares an open API error type that passes its kind, trigger, optional code and message
 * straight to PaymentError.
 */
package app.payment.api

internal open class ApiError2 constructor(
    kind: Int,
    trigger: Int,
    code: Int?,
    message: String
) : PaymentError(kind = kind, trigger = trigger, code = code, message = message) {

    companion object {

        const val NONE: Int = 0
    }
}
