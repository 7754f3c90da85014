/*
 * Converts a transport-level NetworkException into a rejected deferred carrying a payment error,
 * so network failures reach callers through the same error mapper as HTTP and parsing failures.
 */
package app.payment.api

import app.async.NetworkException
import app.async.PromiseFactory
import app.async.Deferred

class TransportErrorMapper(
    private val repository: ApiClient
) : (NetworkException) -> Deferred<Nothing> {
    override fun invoke(error: NetworkException): Deferred<Nothing> {
        return PromiseFactory.rejected<Nothing>(
            repository.errorMapper.toPaymentError(
                ApiError2(
                    3,
                    1,
                    null,
                    "Transport failure: ${error.message}"
                )
            )
        )
    }
}
