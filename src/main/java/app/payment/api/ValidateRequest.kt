/*
 * Describes the validate API call: method code 2 to api/mobile/v1/validate, with a JSON body
 * holding the merchant origin and the request sheet serialized for that merchant.
 */
package app.payment.api

import app.async.ApiRequest
import app.async.JsonObject
import app.async.RequestBody2
import com.yandex.pay.core.data.Merchant
import pay.googlepay.GooglePayRequest

internal class ValidateRequest(
    private val merchantDetails: Merchant,
    private val sheet: GooglePayRequest
) : app.async.ApiRequest() {
    override val method: Int
        get() = 2

    override val targetPath: String
        get() = "api/mobile/v1/validate"

    override val params: JsonObject
        get() {
            // A new object is built on every read of params, so each access gets a fresh body.
            val json = JsonObject(null)
            json.putString("merchant_origin", merchantDetails.d)
            // The sheet's JSON depends on the merchant passed to toJSON.
            json.putValue(sheet.toJSON(merchantDetails), "sheet")
            return json
        }

    override fun encoding(): RequestBody2 =
        com.google.android.play.core.appupdate.d_2()
}
