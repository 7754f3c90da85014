/*
 * Passes the data object and CardParser to e0_2.y and unwraps the result as a PaymentMethod2,
 * which is wrapped with the base status and code.
 */
package app.payment.api

import app.async.JsonElement

class ParseCardResponse(val baseResponse: BaseResponse) : (JsonElement) -> CardResponse {
    override fun invoke(json: JsonElement): CardResponse {
        return CardResponse(baseResponse.status, baseResponse.code, androidx.appcompat.app.e0_2.y(json.asObject().getObject("data").asObject(), CardParser).unwrap() as (PaymentMethod2))
    }
}
