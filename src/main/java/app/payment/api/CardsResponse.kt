/*
 * Carries the parsed card list together with the base response's code and status.
 */
package app.payment.api

class CardsResponse constructor(
    code: Int,
    status: String,
    val cards: List<PaymentMethod2>?
) : BaseResponse(status = status, code = code)
