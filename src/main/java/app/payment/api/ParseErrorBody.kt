/*
 * Reads an error reply into ErrorBody. status, code and req_id are required reads, while message
 * is read optionally and may be null.
 */
package app.payment.api

import app.async.JsonElement

object ParseErrorBody : (JsonElement) -> ErrorBody {
    override fun invoke(json: JsonElement): ErrorBody {
        val obj = json.asObject()
        val status = obj.getString("status")
        val code = obj.getInt("code")
        val reqId = obj.getString("req_id")
        val message = obj.optString("message")
        return ErrorBody(code, status, reqId, message)
    }
}
