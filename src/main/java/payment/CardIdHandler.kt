/*
 * Wraps the Result of a CardID lookup, with the sink, API and shared callback reference, into a
 * SyncUserProfileAction and hands it to the dispatcher. The result is not inspected here.
 */
package payment

import client.PaymentApi
import com.yandex.pay.core.data.CardID
import app.locale.Dispatcher
import store.ActionSink
import kotlin.jvm.internal.Ref
import kotlin.Unit

/**
 * Передаёт результат получения [CardID] в диспетчер
 */
internal class CardIdHandler(
    private val dispatcher: Dispatcher,
    private val sink: ActionSink,
    private val api: PaymentApi,
    private val callbackRef: Ref.ObjectRef<((Throwable?) -> Unit)?>
) : (Result<CardID?>) -> Unit {
    override fun invoke(res: Result<CardID?>) {
        dispatcher.dispatch(SyncUserProfileAction(res, sink, api, callbackRef))
    }
}
