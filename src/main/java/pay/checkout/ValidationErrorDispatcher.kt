package pay.checkout

import app.async.NetworkException
import callbacks.ResultCallback

/**
 * Dispatches a [ValidationResultMapper] for the received [NetworkException] and the given [callbacks.ResultCallback] through the owner's listener.
 * @property callback the callback to report the result to
 */
class ValidationErrorDispatcher(
    private val owner: PaymentClient,
    private val callback: ResultCallback
) : (NetworkException) -> Unit {

    /**
     * The mapper runs only when the listener invokes it, not during this call.
     */
    override fun invoke(error: NetworkException) =
        owner.listener.dispatch(ValidationResultMapper(error, callback))
}
