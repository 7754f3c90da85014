package pay.checkout

import pay.model.ValidationResult

/**
 * Dispatches a [Result] with a [ValidationResult.OK] to the [callback].
 * @property callback the callback containing [ValidationResult] to report the result to
 */
internal class OkResultCallback(
    private val callback: (Result<ValidationResult>) -> Unit
) : () -> Unit {

    /**
     * Takes no input; being invoked at all means validation passed.
     */
    override fun invoke() = callback(Result.success(ValidationResult.OK))
}
