/*
 * Stores each named JSON entry's uri under that name in the map given at construction.
 */
package app.payment.api

import app.async.JsonElement
import app.async.ResolverFunction
import app.json.JsonUtils

class ParseUriMap(uris: LinkedHashMap<String, String>) : ResolverFunction {
    val uris: MutableMap<String, String> = uris

    override fun invoke(json: JsonElement, name: String) {
        // An entry that is not an object, or that has no uri, throws at the !! assertions.
        val uri: String = json.asObjectOrNull()!!.optString("uri")!!
        JsonUtils.putEntry(uris, name, uri)
    }
}
