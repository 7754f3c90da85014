/*
 * Passes a response to the service client's execute under the name UserCards, parsing it with
 * ParseSyncResponse.
 */
package app.payment.api

import app.async.ApiResponse2

class UserCardsFetcher(
    private val service: ApiService
) : (ApiResponse2) -> Any? {
    override fun invoke(response: ApiResponse2): Any? {
        return service.client.execute("UserCards", response, ParseSyncResponse.instance)
    }
}
