/*
 * Carries a user's name, uid and two avatar URLs with the base status and code.
 */
package app.payment.api

class UserInfoResponse constructor(
    status: String,
    code: Int,
    val name: String?,
    val uid: String?,
    val avatarHidpiUrl: String?,
    val avatarLodpiUrl: String?
) : BaseResponse(status = status, code = code)
