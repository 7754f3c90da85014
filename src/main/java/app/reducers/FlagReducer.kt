/*
 * Reducer that, on MarkLoaded, marks the items busy and the order loading in one update call; any
 * other action returns CheckoutData unchanged.
 */
package app.reducers

import checkout.CheckoutData
import payment.Action
import payment.MarkLoaded
import redux.Reducer

class FlagReducer : Reducer<CheckoutData, Action> {
    override fun reduce(
        checkoutData: CheckoutData,
        action: Action
    ): CheckoutData {
        if (action is MarkLoaded) {
            checkoutData.update(
                items = checkoutData.items.value!!.copy(busy = true),
                order = checkoutData.order.value!!.copy(loading = true),
            )
        }
        return checkoutData
    }
}
