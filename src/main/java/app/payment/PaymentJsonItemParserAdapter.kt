/*
 * Parses a JSON element into a Result of a nullable binding id string by handing it, with
 * BindingIdParser, to e0_2.y.
 */
package app.payment

import androidx.appcompat.app.e0_2
import app.async.JsonElement
import app.async.Result
import app.payment.api.BindingId
import app.payment.api.BindingIdParser

class PaymentJsonItemParserAdapter(
    private val receiver: BindingId.Companion
) : (JsonElement) -> Result<String?> {
    override fun invoke(p1: JsonElement): Result<String?> {
        return e0_2.y(p1, BindingIdParser)
    }
}
