/*
 * Checks the envelope with ResponseParser, then flatMaps into a UserInfoTransform over the same
 * JSON.
 */
package app.payment.api

import app.async.JsonElement
import app.async.ParseResult

object ParseUserProfileResponse : (JsonElement) -> ParseResult {

    override fun invoke(json: JsonElement): ParseResult {
        return BaseResponse.ResponseParser().invoke(json).flatMap(UserInfoTransform(json))
    }
}
