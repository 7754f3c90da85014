/*
 * Describes a request to v1/verify_binding with method 2 and a JSON body holding only binding_id.
 */
package app.payment.api

import app.async.ApiRequest
import app.async.JsonObject
import app.async.RequestBody2

class VerifyBindingRequest(val bindingId: String) : ApiRequest() {

    override val path: String
        get() {
            return "v1/verify_binding"
        }

    override fun encoding(): RequestBody2 {
        return com.google.android.play.core.appupdate.d_2()
    }

    override val method: Int
        get() {
            return 2
        }

    override val body: JsonObject
        get() {
            // A new body object is built on each read, so changes made to a returned body do not
            // carry over to the next read.
            val body = JsonObject(null)
            body.put("binding_id", bindingId)
            return body
        }

}
