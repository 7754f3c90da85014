/*
 * Builds a CardPaymentResponse from the data object of a payment reply, reusing status and code
 * from the BaseResponse that was already parsed. payment_token and payment_method_info are
 * required, and type "CARD" maps to 1 while any other type maps to 0.
 */
package app.payment.api

import app.async.JsonElement
import app.async.JsonObject
import java.util.Locale

class ParseCardPayment(val baseResponse: BaseResponse) : (JsonElement) -> CardPaymentResponse {
    override fun invoke(json: JsonElement): CardPaymentResponse {
        val data: JsonObject = json.asObject().getObject("data").asObject()
        val paymentToken = data.getString("payment_token")
        val paymentMethodInfo = data.getObject("payment_method_info").asObject()
        // Compared after upper-casing, so "card" or "Card" also give 1.
        val paymentMethodType = if (paymentMethodInfo.getString("type").uppercase(Locale.getDefault()) == "CARD") {
            1
        } else {
            0
        }
        // Runs on the derived number before any optional field is read.
        ensurePaymentMethodType(paymentMethodType)
        val lastFour = paymentMethodInfo.optString("card_last4")
        val cardNetwork: String? = paymentMethodInfo.optString("card_network")
        // A null card_network gives a null cardNetwork without calling e1_2.f.
        return CardPaymentResponse(baseResponse.status, baseResponse.code, paymentToken, paymentMethodType, lastFour, if (cardNetwork != null) androidx.lifecycle.e1_2.f(cardNetwork) else null)
    }
}
