/*
 * Builds a UserInfoResponse from the raw JSON source once the base response is known. It reads
 * name and uid from the "data" object, the two avatar URLs from an optional nested "avatar"
 * object, and copies status and code from the base response.
 */
package app.payment.api

import androidx.appcompat.app.e0_2
import app.async.JsonElement
import app.async.ParseResult

class UserInfoTransform(
    private val source: JsonElement
) : Function1<BaseResponse, ParseResult<UserInfoResponse>> {
    override fun invoke(baseResponse: BaseResponse): ParseResult<UserInfoResponse> =
        e0_2.y(source) { json ->
            val content = json.asObject().value("data").asObject()

            // Name and uid use getString, not getStringOrNull, even though the response fields are
            // nullable.
            val name = content.getString("name")
            val uid = content.getString("uid")
            // If "avatar" is absent, or asObjectOrNull returns null, both avatar URLs stay null
            // instead of failing the parse.
            val avatar = content.map["avatar"]?.asObjectOrNull()
            val avatarHidpi = avatar?.getStringOrNull("hidpiUrl")
            val avatarLodpi = avatar?.getStringOrNull("lodpiUrl")

            UserInfoResponse(
                baseResponse.status,
                baseResponse.code,
                name,
                uid,
                avatarHidpi,
                avatarLodpi
            )
        }
}
