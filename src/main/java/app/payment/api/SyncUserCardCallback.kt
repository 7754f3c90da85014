/*
 * Handles a card sync reply through ResponseHandler under the name "SyncUserCard", with
 * ParseSyncCardResponse as the parser; the name appears in error messages.
 */
package app.payment.api

import app.async.ApiResponse2
import app.async.ResultPromise

class SyncUserCardCallback : (ApiResponse2) -> ResultPromise {

    val api: ApiClient

    constructor(api: ApiClient) {
        this.api = api
    }

    override fun invoke(response: ApiResponse2): ResultPromise {
        return api.responseHandler.handle("SyncUserCard", response, ParseSyncCardResponse)
    }
}
