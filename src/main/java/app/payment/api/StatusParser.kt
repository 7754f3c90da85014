/*
 * Maps a JSON object to a StatusResult: "status" is read with getString, while "status_code" and
 * "status_desc" may be missing.
 */
package app.payment.api

import app.async.JsonElement

internal object StatusParser : Function1<JsonElement, app.payment.api.StatusResult> {
    override operator fun invoke(json: JsonElement): app.payment.api.StatusResult {
        val obj = json.asObject()
        return app.payment.api.StatusResult(obj.getString("status"), obj.getStringOrNull("status_code"), obj.getStringOrNull("status_desc"))
    }
}
