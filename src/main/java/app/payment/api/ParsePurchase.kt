/*
 * Passes the reply and ParsePurchaseToken to e0_2.y and returns the resulting ParseResult.
 */
package app.payment.api

import app.async.JsonElement
import app.async.ParseResult

object ParsePurchase : (JsonElement) -> ParseResult {
    override fun invoke(json: JsonElement): ParseResult {
        return androidx.appcompat.app.e0_2.y(json, ParsePurchaseToken)
    }
}
