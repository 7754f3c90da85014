/*
 * Second stage of checkout parsing: takes the BaseResponse and passes the held JSON with a
 * ParseCardPayment to e0_2.y.
 */
package app.payment.api

import app.async.JsonElement
import app.async.ParseResult

class ParseVerifyResponse(val json: JsonElement) : (BaseResponse) -> ParseResult {
    override fun invoke(response: BaseResponse): ParseResult {
        return androidx.appcompat.app.e0_2.y(json, ParseCardPayment(response))
    }
}
