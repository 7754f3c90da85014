/*
 * Second stage of ParseSyncCardResponse: takes the BaseResponse and passes the held JSON with a
 * ParseCardResponse to e0_2.y.
 */
package app.payment.api

import app.async.JsonElement
import app.async.ParseResult

class ParseCardsResponse(val json: JsonElement) : (BaseResponse) -> ParseResult {

    override fun invoke(response: BaseResponse): ParseResult {
        return androidx.appcompat.app.e0_2.y(json, ParseCardResponse(response))
    }
}
