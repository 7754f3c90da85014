/*
 * Network exception carrying a kind, a trigger and an optional numeric code, with no cause
 * attached.
 */
package app.payment.api

import app.async.NetworkException

open class PaymentError(kind: Int, trigger: Int, val code: Int?, message: String) : NetworkException(message, null as (Throwable?)) {
    val kind: Int = kind
    val trigger: Int = trigger

}
