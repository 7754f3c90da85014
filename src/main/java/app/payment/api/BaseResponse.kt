/*
 * Holds the status and code shared by response types, and its nested parser turns a JSON envelope
 * into a success or a failure result. The Parse*Response objects run this parser first and flatMap
 * its result into request-specific parsing.
 */
package app.payment.api

import app.async.JsonElement
import app.async.JsonItemErrors
import app.async.NetworkException
import app.async.ParseResult
import app.json.JsonUtils

open class BaseResponse(val status: String, code: Int) {
    val code: Int = code

    class ResponseParser : (JsonElement) -> ParseResult {
        override fun invoke(json: JsonElement): ParseResult {
            return try {
                val obj = json.asObject()
                val status: String = obj.getString("status")
                val code: Int = obj.getInt("code")
                // Success needs both a code in 200..299 and a status of exactly "success", so code
                // 200 with status "error" still fails.
                if (code in SUCCESS_MIN_CODE..SUCCESS_MAX_CODE && "success" == status) {
                    JsonUtils.success(BaseResponse(status, code))
                } else {
                    // On failure the message is read from data.message; if it is null,
                    // UnknownApiError receives 0.
                    val message = obj.getObject("data").asObject().optString("message")
                    JsonUtils.failure(UnknownApiError(status, code, if (message != null) com.google.android.play.core.assetpacks.y0_2.G(message) else 0))
                }
            } catch (e: RuntimeException) {
                // Reading a missing or mistyped field throws here, and the exception goes to
                // JsonItemErrors.deserializeFailure together with the original JSON.
                JsonUtils.failure(JsonItemErrors.deserializeFailure(json, e as NetworkException))
            }
        }
    }

    companion object {
        private val SUCCESS_MIN_CODE: Int = 200
        private val SUCCESS_MAX_CODE: Int = 299
    }
}
