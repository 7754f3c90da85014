/*
 * Maps a 3-D Secure payment response to an ApiError2 carrying a numeric kind, the fixed value 3
 * and null. Its message lists status, code, 3DS status and description, with N/A for absent ones.
 */
package app.payment

import app.payment.api.ApiError2
import app.payment.api.ThreeDsResponse

internal class DiehardPaymentException(
    response: ThreeDsResponse
) : ApiError2(
    // error kind code derived from the Diehard status fields
    when {
        /**
         * The first matching branch wins, and any unlisted status gives 1.
         */
        response.status == "authorization_reject" -> 9
        response.status == "expired_card" -> 5
        response.status == "not_enough_funds" -> 8
        (response.status == "error" && response.code == "technical_error" && response.threeDsStatus == "failed")
                || (response.status == "fail_3ds") -> 4
        response.status == "invalid_processing_request" -> 6
        response.status == "limit_exceeded" -> 7
        response.status == "payment_timeout" -> 12
        response.status == "promocode_already_used" -> 13
        response.status == "restricted_card" -> 14
        response.status == "payment_gateway_technical_error" -> 11
        response.status == "transaction_not_permitted" -> 15
        (response.status == "user_cancelled") -> 16
        response.status == "operation_cancelled" -> 10
        /**
         * Only this branch consults description: status expired_card with description
         * too_many_cards still gives 5, but an unlisted status with that description gives 17.
         */
        response.status == "too_many_cards" || response.description == "too_many_cards" -> 17
        else -> 1
    }, 3, null,
    message = "Diehard Error: status - ${response.status}, code - ${response.code ?: "N/A"}" +
            ", status_3ds - ${response.threeDsStatus ?: "N/A" }, " +
            "description - ${response.description ?: "N/A"}"
)
