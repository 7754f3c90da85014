/*
 * Pairs the base status and code with one parsed PaymentMethod2 card.
 */
package app.payment.api

class CardResponse(status: String,
                   code: Int, val card: PaymentMethod2) : BaseResponse(status, code) {

}
