/*
 * Wraps the required purchase_token string of a reply in a TokenHolder.
 */
package app.payment.api

import app.async.JsonElement

object ParsePurchaseToken : (JsonElement) -> TokenHolder {

    override fun invoke(json: JsonElement): TokenHolder {
        return TokenHolder(json.asObject().getString("purchase_token"))
    }

}
