/*
 * Reads a binding identifier from JSON, expecting an object under "binding" whose "id" is a
 * string, and throws JsonItemException naming the missing key or mistyped value otherwise.
 */
package app.payment.api

import app.async.JsonElement
import app.async.JsonItemException
import app.async.JsonObject
import app.async.StringValue

internal object BindingIdParser : Function1<JsonElement, app.payment.api.BindingId> {
    override operator fun invoke(json: JsonElement): app.payment.api.BindingId {
        val obj = json.asObject()
        val bindingValue = obj.map["binding"]
        // Type 6 is the one cast to JsonObject, so an absent or non-object binding fails with the
        // outer object as context.
        val binding = (if (bindingValue != null && bindingValue.type == 6) (bindingValue as JsonObject).map else null)
            ?: throw JsonItemException.forKey(obj, "binding", 6)
        val id = binding["id"] ?: throw JsonItemException.forKey(obj, "id", 3)
        // Only type 3 is accepted, since that is the type cast to StringValue.
        val idValue = (if (id.type == 3) id as StringValue else null)
            ?: throw JsonItemException.forValue(id, 3)
        return app.payment.api.BindingId(
            idValue.value
        )
    }
}
