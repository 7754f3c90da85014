/*
 * Parses a JSON element into a Result of nullable CardPaymentResult by handing it, with
 * PaymentResultParser, to e0_2.y.
 */
package app.payment

import androidx.appcompat.app.e0_2
import app.async.JsonElement
import app.async.Result
import app.payment.api.CardPaymentResult
import app.payment.api.PaymentResultParser

class JsonItemParserAdapter(
    private val receiver: CardPaymentResult.Companion
) : (JsonElement) -> Result<CardPaymentResult?> {
    override fun invoke(p1: JsonElement): Result<CardPaymentResult?> {
        return e0_2.y(p1, PaymentResultParser)
    }
}
