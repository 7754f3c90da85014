/*
 * Converts one JSON string into a TokenType. PAN_ONLY and CLOUD_TOKEN are matched
 * case-insensitively, and any other text returns null.
 */
package app.payment.api

import app.async.JsonElement
import app.async.StringValue
import java.util.Locale

class TokenTypeParser : (JsonElement) -> TokenType? {
    override fun invoke(item: JsonElement): TokenType? {
        // Type tag 3 marks a string value
        val strVal = (if (item.type == 3) item as StringValue else null)!!.text.uppercase(Locale.getDefault())
        var tokenType1 = null as TokenType?
        if (strVal == "PAN_ONLY") {
            tokenType1 = TokenType.PAN_ONLY
        } else if (strVal == "CLOUD_TOKEN") {
            tokenType1 = TokenType.CLOUD_TOKEN
        }
        return tokenType1
    }

    companion object {
        val instance = TokenTypeParser()
    }
}
