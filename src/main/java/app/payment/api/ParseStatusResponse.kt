/*
 * Copies status and code from a BaseResponse into a SuccessResponse and adds nothing else.
 */
package app.payment.api

object ParseStatusResponse : (BaseResponse) -> SuccessResponse {
    override fun invoke(baseResponse: BaseResponse): SuccessResponse {
        return SuccessResponse(baseResponse.status, baseResponse.code)
    }
}
