package pay.checkout

import app.async.NetworkException
import payment.CardSelectHandler

/**
 * Dispatches a [ValidationErrorEvent] for the received [NetworkException] through the client's listener.
 * @param handler the [payment.CardSelectHandler] that the event reports to
 */
internal class ValidationErrorHandler(
    private val component: PaymentClient,
    private val handler: CardSelectHandler
) : (NetworkException) -> Unit {

    /**
     * Sends one event carrying both the error and the card handler to the client's listener.
     */
    override fun invoke(error: NetworkException) = component.listener.dispatch(
        ValidationErrorEvent(error, handler)
    )
}
