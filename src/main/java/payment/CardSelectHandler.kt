/*
 * On success, sends CardState and then ItemSelected with the card's id to the sink, in that order.
 * On failure, the throwable goes to onError, or is dropped when onError is null.
 */
package payment

import pay.model.CardItem
import store.ActionSink
import kotlin.Unit

/**
 * Обрабатывает полученную карту и ошибки
 */
internal class CardSelectHandler(
    private val sink: ActionSink,
    private val onError: ((Throwable) -> Unit)?
) : (Result<CardItem>) -> Unit {
    override fun invoke(result: Result<CardItem>) {
        result.onSuccess {
            sink.accept(CardState(it))
            sink.accept(ItemSelected(it.id))
        }

        result.onFailure {
            onError?.invoke(it)
        }
    }
}
