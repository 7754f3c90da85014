/*
 * Runs the Validate call on the service client and hands the response to ValidateResponseParser
 * for decoding.
 */
package app.payment.api

import app.async.ApiResponse2

class ValidateCall(private val service: ApiService) : (ApiResponse2) -> Any? {
    override fun invoke(response: ApiResponse2): Any? {
        return service.client.execute("Validate", response, ValidateResponseParser.instance)
    }
}
