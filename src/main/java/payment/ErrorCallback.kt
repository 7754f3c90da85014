/*
 * Clears the shared reference first, so later reads through it find no handler. It then sends
 * ChoiceKept with success meaning the error is null, plus the current loading flag, and finally
 * forwards the error to onDone.
 */
package payment

import store.ActionSink
import kotlin.jvm.internal.Ref

/**
 * Сбрасывает сохранённый обработчик и сообщает о результате операции
 */
internal class ErrorCallback(
    private val errorRef: Ref.ObjectRef<((Throwable?) -> Unit)?>,
    private val sink: ActionSink,
    private val loading: Ref.BooleanRef,
    private val onDone: (Throwable?) -> Unit
) : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        errorRef.element = null
        sink.accept(ChoiceKept(error == null, loading.element))
        onDone(error)
    }
}
