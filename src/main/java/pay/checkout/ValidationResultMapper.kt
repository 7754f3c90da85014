package pay.checkout

import app.payment.api.UnknownApiError
import app.async.NetworkException
import com.google.android.play.core.appupdate.d_2
import pay.model.ValidationResult

/**
 * Reports [error] to [callback], either as a failed [Result] or mapped to a [ValidationResult].
 * @property error the error to report
 * @property callback the callback containing [Result] to report the result to
 */
internal class ValidationResultMapper(
    private val error: NetworkException,
    private val callback: (Result<ValidationResult>) -> Unit
) : () -> Unit {

    override fun invoke() {
        // Errors matching d_2.X become a failed Result of d_2.w0 and are never mapped to a
        // ValidationResult.
        if (d_2.X(error)) {
            callback(Result.failure(d_2.w0(error)))
        } else {
            // Errors without a known reason fall back to UnknownValidationProblem
            val result = when ((error as? UnknownApiError)?.reason) {
                // Each reason maps to the ValidationResult of the same name.
                UnknownApiError.Reason.AmountLimitExceeded -> ValidationResult.AmountLimitExceeded
                UnknownApiError.Reason.AmountMismatch -> ValidationResult.AmountMismatch
                UnknownApiError.Reason.UnknownGateway -> ValidationResult.UnknownGateway
                UnknownApiError.Reason.InsecureMerchantOrigin -> ValidationResult.InsecureMerchantOrigin
                UnknownApiError.Reason.InvalidAmount -> ValidationResult.InvalidAmount
                UnknownApiError.Reason.InvalidCountry -> ValidationResult.InvalidCountry
                UnknownApiError.Reason.InvalidCurrency -> ValidationResult.InvalidCurrency
                UnknownApiError.Reason.UnknownMerchant -> ValidationResult.UnknownMerchant
                UnknownApiError.Reason.UnknownMerchantOrigin -> ValidationResult.UnknownMerchantOrigin
                else -> ValidationResult.UnknownValidationProblem
            }
            // Non-API errors and unlisted reasons still arrive as success with a problem value, so
            // callers must inspect the result rather than expect a failure.
            callback(Result.success(result))
        }
    }
}
