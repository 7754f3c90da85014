/*
 * Converts a network failure into a Result<CardID> for the handler. A RedirectException with code
 * 5 becomes a Result built from null, and an error for which d_2.X returns true becomes an
 * Unauthorized MessageException failure. Anything else is wrapped as a failure unchanged.
 */
package app.payment

import com.yandex.pay.core.data.CardID
import com.google.android.play.core.appupdate.d_2
import app.async.NetworkException
import app.locale.MessageException
import app.payment.api.RedirectException
import app.result.Result
import app.util.Utils
import payment.CardIdHandler

class ErrorToResultMapper(handler: CardIdHandler) : (NetworkException) -> Unit {
    @Suppress("UNCHECKED_CAST")
    val onResult: (Result<CardID>) -> Unit = handler as (Result<CardID>) -> Unit

    override fun invoke(p1: NetworkException) {
        p1.run {
            if (this is RedirectException && code == 5) {
                null
            } else {
                Utils.failureOf(if (d_2.X(this)) MessageException("Unauthorized") else this)
            }
        }.let { Result<CardID>(it) }.let(onResult::invoke)
    }
}
