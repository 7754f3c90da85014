/*
 * Extends the shared payment status fields with the card id and an optional 3DS redirect URL.
 */
package app.payment.api

class CardPaymentResult(
    status: String,
    statusCode: String?,
    statusDesc: String?,
    val cardId: String?,
    val redirectUrl3ds: String?,
    threeDsStatus: String?
) : CardPaymentBase(status, statusCode, statusDesc, threeDsStatus) {
    companion object
}
