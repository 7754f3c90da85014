/*
 * Reducer that, on OrderDetailsState, stores the new details and sets the order's second field to
 * false; the !! needs order to already hold a value.
 */
package app.reducers

import checkout.CheckoutData
import payment.Action
import payment.OrderDetailsState
import redux.Reducer

class OrderReducer : Reducer<CheckoutData, Action> {
    override fun reduce(
        checkoutData: CheckoutData,
        action: Action
    ): CheckoutData {
        val order = checkoutData.order
        if (action is OrderDetailsState) {
            order.value = order.value!!.copy(action.details, false)
        }
        return checkoutData
    }
}
