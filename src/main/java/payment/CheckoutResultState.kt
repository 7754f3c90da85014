/*
 * Action2 that carries one payment checkout result.
 */
package payment

import com.yandex.pay.core.data.PaymentCheckoutResult

internal class CheckoutResultState(val result: PaymentCheckoutResult) : Action2
