/*
 * Wraps each incoming card value in a CardID, builds a Result from it and forwards that to the
 * handler, which is cast unchecked to a result callback.
 */
package app.payment

import com.yandex.pay.core.data.CardID
import app.diehard.CardValueHolder
import app.result.Result
import payment.CardIdHandler

class CardIdCallback(handler: CardIdHandler) : (CardValueHolder) -> Unit {
    @Suppress("UNCHECKED_CAST")
    val onResult: (Result<CardID>) -> Unit = handler as (Result<CardID>) -> Unit

    override fun invoke(it: CardValueHolder) {
        val result: Result<CardID> = CardID(it.value).let(::Result)
        onResult.invoke(result)
    }
}
