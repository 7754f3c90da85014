package pay.checkout

import app.payment.api.SuccessResponse
import callbacks.ResultCallback

/**
 * On a success response, dispatches an [OkResultCallback] for the given [callbacks.ResultCallback] through the owner's listener.
 * @property callback the callback to report the result to
 */
internal class SuccessDispatcher(
    private val owner: PaymentClient,
    private val callback: ResultCallback
) : (SuccessResponse) -> Unit {

    /**
     * The response body is ignored; any success response becomes ValidationResult.OK, delivered
     * through the listener.
     */
    override fun invoke(response: SuccessResponse) = owner.listener.dispatch(OkResultCallback(callback))
}
