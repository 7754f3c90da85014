package payment

import pay.model.PayResult
import store.ActionSink

internal class ErrorToStateHandler(
    private val sink: ActionSink,
) : (Throwable) -> Unit {
    /**
     * Every error becomes an ErrorState action. The throwable itself is not passed on.
     */
    override fun invoke(it: Throwable) {
        sink.accept(ErrorState(PayResult.Success()))
    }
}
