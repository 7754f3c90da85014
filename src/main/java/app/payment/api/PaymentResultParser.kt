/*
 * Parses a card payment response in two passes over the same JSON. PaymentStatusParser first
 * supplies the common status fields; then the card id and optional 3DS redirect URL are read
 * directly and combined with them.
 */
package app.payment.api

import app.async.JsonElement

class PaymentResultParser : (JsonElement) -> CardPaymentResult {
    override fun invoke(json: JsonElement): CardPaymentResult {
        val statusParser = androidx.appcompat.app.e0_2.y(json, PaymentStatusParser.instance).getOrThrow() as CardPaymentBase

        val obj = json.asObject()
        val cardId = obj.getString("card_id")
        val redirectUrl3ds = obj.getStringOrNull("redirect_3ds_url")
        obj.getStringOrNull("rrn")
        return CardPaymentResult(
            cardId = cardId,
            redirectUrl3ds = redirectUrl3ds,
            status = statusParser.status,
            statusCode = statusParser.statusCode,
            statusDesc = statusParser.statusDesc,
            threeDsStatus = statusParser.threeDsStatus
        )
    }

    companion object {
        /**
         * Shared instance; the parser has no fields, so one object can serve every call.
         */
        val instance = PaymentResultParser()
    }
}
