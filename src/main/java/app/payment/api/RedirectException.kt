/*
 * Network exception with a numeric code. Its ErrorFactory formats a StatusResult as a short
 * bracketed description and builds the code 3 exception for an invalid 3DS redirect URL.
 */
package app.payment.api

import app.async.NetworkException

class RedirectException(message: String, val code: Int) : NetworkException(message, null as (Throwable?)) {

    object ErrorFactory {
        fun describe(response: StatusResult): String {
            // A null statusDesc is printed as the text null, and Typography.greater closes the
            // bracket.
            return "<DiehardResponse: status - " + response.status + ", desc - " + (response.statusDesc ?: "null") + Typography.greater
        }

        fun invalidRedirectUrl(response: CardPaymentResult): RedirectException {
            return RedirectException("Invalid redirectUrl \"" + response.redirectUrl3ds + "\" in response: " + describe(response), 3)
        }
    }

}
