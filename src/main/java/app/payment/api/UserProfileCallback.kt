/*
 * Handles a profile reply through ResponseHandler under the name "UserProfile", with
 * ParseUserProfileResponse as the parser; the name appears in error messages.
 */
package app.payment.api

import app.async.ApiResponse2
import app.async.ResultPromise

class UserProfileCallback : (ApiResponse2) -> ResultPromise {

    val api: ApiClient

    constructor(api: ApiClient) {
        this.api = api
    }

    override fun invoke(response: ApiResponse2): ResultPromise {
        return api.responseHandler.handle("UserProfile", response, ParseUserProfileResponse)
    }

}
