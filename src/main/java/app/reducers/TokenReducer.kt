/*
 * Maintains the token and loading flag in checkoutState; on a new token or a reset it also drops
 * the item list, result and choice so nothing from the earlier state remains. Single-field changes
 * assign checkoutState directly, while multi-field changes go through update.
 */
package app.reducers

import checkout.CheckoutData
import payment.Action
import payment.ClearError
import payment.Dismiss
import payment.Reset
import payment.ShowLoading
import payment.TokenReceived
import payment.TokenSaved
import redux.Reducer

class TokenReducer : Reducer<CheckoutData, Action> {
    override fun reduce(
        checkoutData: CheckoutData,
        action: Action
    ): CheckoutData {
        val checkoutState = checkoutData.checkoutState
        if (action is ShowLoading) {
            checkoutState.value =
                checkoutState.value!!.copy(loading = true)
        } else if (action is TokenSaved) {
            // Saving a token, unlike receiving one, keeps items, result and choice.
            checkoutState.value = checkoutState.value!!.copy(action.token, false)
        } else if (action is TokenReceived) {
            checkoutData.update(
                checkoutState = checkoutState.value!!.copy(action.token, false),
                items = checkoutData.items.value!!.copy(items = null, busy = false),
                result = checkoutData.result.value!!.copy(null, null),
                choice = checkoutData.choice.value!!.copy(null, null),
            )
        } else if (action is Dismiss) {
            // Dismiss returns before any change, so the state stays exactly as it was.
            return checkoutData
        } else if (action is ClearError) {
            checkoutState.value = checkoutState.value!!.copy(loading = false)
        } else if (action is Reset) {
            // Same as TokenReceived except that the token is set to an empty string.
            checkoutData.update(
                checkoutState = checkoutState.value!!.copy("", false),
                items = checkoutData.items.value!!.copy(items = null, busy = false),
                result = checkoutData.result.value!!.copy(null, null),
                choice = checkoutData.choice.value!!.copy(null, null),
            )
        }
        return checkoutData
    }
}
