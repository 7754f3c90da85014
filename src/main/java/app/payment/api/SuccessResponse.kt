/*
 * A BaseResponse with no extra fields, built by ParseStatusResponse.
 */
package app.payment.api

class SuccessResponse(status: String, code: Int) : BaseResponse(status, code) {

}
