/*
 * Handles the summary lifecycle by rebuilding several parts of CheckoutData through one update
 * call per action. Every branch dereferences the current values with !!, so each holder must be
 * filled before any summary action arrives.
 */
package app.reducers

import checkout.CheckoutData
import checkout.CheckoutResultState
import checkout.OrderState
import payment.Action
import payment.SummaryClosed
import payment.SummaryOpened
import payment.SummaryReady
import redux.Reducer

class PaymentReducer : Reducer<CheckoutData, Action> {
    override fun reduce(
        checkoutData: CheckoutData,
        action: Action
    ): CheckoutData {
        val cardInfo = checkoutData.cardInfo
        val items = checkoutData.items
        val checkoutState = checkoutData.checkoutState
        val order = checkoutData.order
        val result = checkoutData.result
        val choice = checkoutData.choice
        if (action is SummaryReady) {
            // Passed by position, so this relies on update's parameter order; it stores the card
            // info, stops busy and loading, keeps order and result details, and clears the result
            // and choice.
            checkoutData.update(
                cardInfo.value!!.copy(action.info),
                items.value!!.copy(busy = false),
                checkoutState.value!!.copy(loading = false),
                OrderState(order.value!!.details, false),
                CheckoutResultState(result.value!!.details, null),
                choice.value!!.copy(null, null))
        } else if (action is SummaryOpened) {
            // Opening clears the whole result, unlike Ready, which keeps its details, and leaves
            // card info and the checkout state alone.
            checkoutData.update(
                result = result.value!!.copy(null, null),
                order = OrderState(order.value!!.details, false),
                items = items.value!!.copy(busy = false),
                choice = choice.value!!.copy(null, null))
        } else if (action is SummaryClosed) {
            // Closing clears card info, result and choice, but leaves items and order as they are.
            checkoutData.update(
                cardInfo = cardInfo.value!!.copy(null),
                result = result.value!!.copy(null, null),
                choice = choice.value!!.copy(null, null)
            )
        }
        return checkoutData
    }
}
