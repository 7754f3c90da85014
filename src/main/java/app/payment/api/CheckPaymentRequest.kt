/*
 * Describes the check-payment API call, which targets api/check_payment and sends the purchase
 * token nested under a params object.
 */
package app.payment.api

import app.async.ApiRequest
import app.async.JsonObject
import app.async.NetworkEncoding

class CheckPaymentRequest(
    private val purchaseToken: String
) : ApiRequest() {
    override fun getParams(): JsonObject {
        // Produces a body shaped like {"params": {"purchase_token": token}}.
        val obj = JsonObject(null)
        val objChild = JsonObject(null)
        objChild.set("purchase_token", this.purchaseToken)
        obj.addChild(objChild, "params")
        return obj
    }

    override fun getTargetPath(): String {
        return "api/check_payment"
    }

    override fun getMethod(): Int {
        return 2
    }

    override fun encoding(): NetworkEncoding {
        return com.google.android.play.core.appupdate.d_2()
    }
}
