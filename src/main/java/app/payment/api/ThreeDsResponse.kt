/*
 * A status result extended with the optional 3DS status string.
 */
package app.payment.api

open class ThreeDsResponse(
        status: String, statusCode: String?, statusDesc: String?,
        val threeDsStatus: String?) : StatusResult(status, statusCode, statusDesc) {

}
