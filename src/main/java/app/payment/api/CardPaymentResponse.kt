/*
 * Card payment result: the base status and code plus payment token, method type, last four digits
 * and card network.
 */
package app.payment.api

class CardPaymentResponse(status: String, code: Int,
                          val token: String,
                          val paymentMethodType: Int,
                          val last4: String?,
                          val cardNetwork: CardBrand?) : BaseResponse(status, code) {

}
