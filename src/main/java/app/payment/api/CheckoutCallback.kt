/*
 * Handles a checkout reply by running ResponseHandler's shared checks under the name "Checkout",
 * with ParseCheckoutResponse as the parser.
 */
package app.payment.api

import app.async.ApiResponse2
import app.async.ResultPromise

class CheckoutCallback(val api: ApiClient) : (ApiResponse2) -> ResultPromise {

    override fun invoke(response: ApiResponse2): ResultPromise {
        return api.responseHandler.handle("Checkout", response, ParseCheckoutResponse)
    }
}
