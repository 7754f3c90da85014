/*
 * Reducer that stores loaded details while clearing any earlier result, or stores a received
 * result while keeping the details, mutating and returning the same CheckoutData.
 */
package app.reducers

import checkout.CheckoutData
import checkout.CheckoutResultState
import payment.Action
import payment.DetailsLoaded
import payment.ResultReceived
import redux.Reducer

class DetailsReducer : Reducer<CheckoutData, Action> {
    override fun reduce(
        checkoutData: CheckoutData,
        action: Action
    ): CheckoutData {
        val result = checkoutData.result
        // Both branches need result to already hold a value, since the !! throws on null.
        if (action is DetailsLoaded) {
            result.value = result.value!!.copy(action.details, null)
        } else if (action is ResultReceived) {
            result.value = CheckoutResultState(
                result.value!!.details,
                action.result
            )
        }
        return checkoutData
    }
}
