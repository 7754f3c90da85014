/*
 * Checks the envelope with ResponseParser, then flatMaps into a ParseCardsResponse that holds the
 * same JSON.
 */
package app.payment.api

import app.async.JsonElement
import app.async.ParseResult

object ParseSyncCardResponse : (JsonElement) -> ParseResult {
    override fun invoke(json: JsonElement): ParseResult {
        return BaseResponse.ResponseParser().invoke(json).flatMap(ParseCardsResponse(json))
    }
}
