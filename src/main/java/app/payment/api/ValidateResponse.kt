/*
 * Shape check that ResponseHandler runs before parsing. It returns null for a JSON object with
 * readable status and code fields, and otherwise returns an error message naming the request.
 */
package app.payment.api

import app.async.JsonElement

class ValidateResponse(
        val parser: ResponseHandler, val requestName: String) : (JsonElement) -> String? {
    override fun invoke(json: JsonElement): String? {
        val obj = json.asObjectOrNull()
        if (obj == null) {
            return "Map expected as response of request " + requestName
        } else {
            val status: String? = obj.optString("status")
            val code: Int? = obj.getIntOrNull("code")
            // For example, {"status":"ok"} with no code fails here, and so does a code that is not
            // an integer.
            if (status == null || code == null) {
                return "Either Status or Code field is absent or of improper type in response on " + requestName
            }
        }
        return null
    }
}
