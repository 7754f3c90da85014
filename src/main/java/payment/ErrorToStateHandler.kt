package payment

import com.yandex.pay.core.data.Error
import pay.model.PayResult
import pay.model.ValidationResult
import store.ActionSink

internal class ErrorToStateHandler(
    private val sink: ActionSink,
) : (Throwable) -> Unit {
    /**
     * Every error becomes an ErrorState action with a failed result. The throwable itself is not
     * passed on.
     */
    override fun invoke(it: Throwable) {
        sink.accept(ErrorState(PayResult.Failure(Error(ValidationResult.UnknownValidationProblem))))
    }
}
