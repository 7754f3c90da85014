/*
 * Builds a PaymentMethod2 from one card JSON object. It reads the plain string and integer fields,
 * converts the card network string, collects card art pictures into a map, and turns the allowed
 * authentication methods array into token types.
 */
package app.payment.api

import app.async.JsonArray
import app.async.JsonElement
import app.async.JsonItemException
import app.async.JsonUtils
import java.util.LinkedHashMap

class CardParser : (JsonElement) -> PaymentMethod2 {
    override fun invoke(decodedJson: JsonElement): PaymentMethod2 {
        val obj = decodedJson.asObject()
        val id = obj.getString("id")
        val uid = obj.getInt("uid")
        val last4 = obj.getString("last4")
        val cardNetwork = obj.getString("card_network")
        val cardNetwork2 = androidx.lifecycle.e1_2.f(cardNetwork)!!
        // card_art is read through getObject, but its pictures field is optional; without it the
        // card gets an empty CardArt.
        val picturesObj = obj.getObject("card_art").asObject().fields["pictures"]?.asObject()
        val cardImageUrl = picturesObj?.let { dict ->
            val tempResult = LinkedHashMap<String, String?>()
            JsonUtils.forEach(dict.fields, PictureCollector(tempResult))
            CardArt(tempResult)
        } ?: CardArt(LinkedHashMap())
        val issuerBank = obj.getString("issuer_bank")
        val authMethodsElem = obj.getObject("allowed_auth_methods")
        // Type tag 7 marks an array
        val authMethodsArray = if (authMethodsElem.type == 7) authMethodsElem as JsonArray else null
        // The mismatch exception is built before the check but thrown only when
        // allowed_auth_methods is not an array.
        val typeError = JsonItemException.typeMismatch(authMethodsElem, 7)
        if (authMethodsArray == null) {
            throw typeError
        }

        // Unrecognized method strings map to null and are dropped, so ["PAN_ONLY", "OTHER"] yields
        // a one-element list.
        val tempAuthMethods = authMethodsArray.items.mapNotNull(TokenTypeParser.instance)
        return PaymentMethod2(
            id=id,
            allowedAuthMethods=tempAuthMethods,
            issuerBank=issuerBank,
            uid=uid,
            cardNetwork=cardNetwork2,
            last4=last4,
            cardArt=cardImageUrl,
            bin=obj.getString("bin")
        )
    }
}
