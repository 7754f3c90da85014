/*
 * Checks the envelope with BaseResponse.ResponseParser, then flatMaps its result into
 * ParseVerifyResponse over the same JSON.
 */
package app.payment.api

import app.async.JsonElement
import app.async.ParseResult

object ParseCheckoutResponse : (JsonElement) -> ParseResult {
    override fun invoke(json: JsonElement): ParseResult {
        return BaseResponse.ResponseParser().invoke(json).flatMap(ParseVerifyResponse(json))
    }
}
