/*
 * Reads the common status fields by passing the JSON and StatusParser to e0_2.y, then adds
 * status_3ds to build a ThreeDsResponse.
 */
package app.payment.api

import app.async.JsonElement

object Parse3dsStatus : (JsonElement) -> ThreeDsResponse {
    override fun invoke(json: JsonElement): ThreeDsResponse {
        val status = androidx.appcompat.app.e0_2.y(json, StatusParser).unwrap() as StatusResult
        // Read optionally, so threeDsStatus may be null.
        val threeDsStatus = json.asObject().optString("status_3ds")
        return ThreeDsResponse(status.status, status.statusCode, status.statusDesc, threeDsStatus)
    }
}
