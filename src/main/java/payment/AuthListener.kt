/*
 * Bridges a ResultCallback to the dispatcher. A received URI is dispatched as an OpenUriAction. A
 * cancel dispatches a block that calls the stored callback.
 */
package payment

import kotlin.jvm.internal.Ref
import app.locale.Dispatcher
import app.async.UriUrl
import app.payment.api.ResultCallback
import store.ActionSink

/**
 * Передаёт результаты обратного вызова в диспетчер
 */
internal class AuthListener(
    private val api: Dispatcher,
    private val loading: Ref.BooleanRef,
    private val sink: ActionSink,
    private val onDismiss: (() -> Unit)?,
    private val callbackRef: Ref.ObjectRef<((Throwable?) -> Unit)?>
) : ResultCallback {
    override fun onResult(data: UriUrl) {
        api.dispatch(OpenUriAction(loading, sink, data, onDismiss))
    }

    override fun onCancel(isUserActionCancelled: Boolean) {
        api.dispatch {
            // A user cancel passes null, and any other cancel passes a new Exception. Nothing is
            // called while the reference is empty.
            callbackRef.element?.invoke(if (isUserActionCancelled) null else Exception())
        }
    }
}
