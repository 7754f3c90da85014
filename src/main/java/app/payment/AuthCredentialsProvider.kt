/*
 * Supplies credentials for request authorization as an already-completed deferred: both oauth and
 * uid present give a TokenPair, both null or empty give a successful null, and exactly one missing
 * gives a logged MalformedResponseException failure.
 */
package app.payment

import app.async.Deferred
import app.async.LoggerRegistry
import app.json.JsonUtils
import app.payment.api.MalformedResponseException
import app.payment.api.TokenPair
import app.promise.Promises
import app.util2.CommonUtils

class AuthCredentialsProvider(val oauth: String?, val uid: String?) : () -> Deferred<TokenPair?> {
    override fun invoke(): Deferred<TokenPair?> {
        val isOauthEmpty = CommonUtils.isNullOrEmpty(oauth)
        val isUidEmpty = CommonUtils.isNullOrEmpty(uid)
        // Null and empty are treated alike, so an empty oauth with a non-empty uid takes the
        // missing-Oauth branch.
        return Promises.fromResult(when {
            isOauthEmpty && isUidEmpty -> JsonUtils.success(null)
            isOauthEmpty && !isUidEmpty -> MalformedResponseException(
                "Mobile backend invalid authorization error: \"Oauth\" field is missing. " +
                "Please, make sure that both \"Oauth\" & \"Uid\" values are provided.").let {
                // Logging happens here, before wrapping, so the mismatch is recorded regardless of
                // how the failure is handled.
                LoggerRegistry.log(it.message)
                JsonUtils.failure(it)
            }
            !isOauthEmpty && isUidEmpty -> MalformedResponseException(
                "Mobile backend invalid authorization error: \"Uid\" field is missing. " +
                        "Please, make sure that both \"Oauth\" & \"Uid\" values are provided.").let {
                LoggerRegistry.log(it.message)
                JsonUtils.failure(it)
            }
            else -> JsonUtils.success(TokenPair(oauth!!, uid!!))
        })
    }
}
