/*
 * On success, the checkout result is wrapped in a CheckoutResultState and sent to the sink. On
 * failure, the throwable goes to onError and is dropped when onError is null.
 */
package payment

import com.yandex.pay.core.data.PaymentCheckoutResult
import store.ActionSink
import kotlin.Unit

/**
 * Обрабатывает результат оплаты
 */
internal class CheckoutResultHandler(
    private val sink: ActionSink,
    private val onError: ((Throwable) -> Unit)?
) : (Result<PaymentCheckoutResult>) -> Unit {
    override fun invoke(result: Result<PaymentCheckoutResult>) {
        result.onSuccess {
            sink.accept(CheckoutResultState(it))
        }
        result.onFailure {
            onError?.invoke(it)
        }
    }
}
