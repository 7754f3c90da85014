/*
 * Does the same envelope check, then flatMaps into a CardsResponseTransform built on the same
 * JSON.
 */
package app.payment.api

import app.async.JsonElement
import app.async.ParseResult

object ParseSyncResponse : (JsonElement) -> ParseResult {
    override fun invoke(json: JsonElement): ParseResult {
        return BaseResponse.ResponseParser().invoke(json).flatMap(CardsResponseTransform(json))
    }
}
