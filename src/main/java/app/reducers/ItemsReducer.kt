/*
 * Applies card-list and choice actions to the items and choice holders on the shared CheckoutData,
 * mutating them in place and returning the same object. Item changes start from
 * CommonUtils.currentItems and copy only the changed fields, while a new card list replaces the
 * whole items state. Choice changes copy the current choice, and several actions clear its first
 * two fields.
 */
package app.reducers

import app.util2.CommonUtils
import checkout.CheckoutData
import checkout.ItemsState
import common.CommonActions
import payment.Action
import payment.ActionFlag
import payment.CardState
import payment.CardsList
import payment.ChoiceCleared
import payment.ChoiceKept
import payment.ChoiceSelected
import payment.ItemFound
import payment.ItemSelected
import payment.PhotoPicked
import payment.SelectedCards
import payment.SetBusy
import redux.Reducer

class ItemsReducer : Reducer<CheckoutData, Action> {
    override fun reduce(checkout: CheckoutData, action: Action): CheckoutData {
        val items = checkout.items
        val choice = checkout.choice
        if (action is SetBusy) {
            // Turning busy on also marks the order loading, in one update, and returns early;
            // turning it off touches only items.
            if (action.busy) {
                checkout.update(
                    items = CommonUtils.currentItems(checkout).copy(busy = true),
                    order = checkout.order.value!!.copy(loading = true),
                )
                return checkout
            }
            items.value = CommonUtils.currentItems(checkout).copy(busy = false)
        } else if (action is CardsList) {
            CommonUtils.currentItems(checkout)
            // A new list always resets the selection to index 0 and clears busy.
            items.value = ItemsState(0, action.items, false)
        } else if (action is SelectedCards) {
            CommonUtils.currentItems(checkout)
            items.value = ItemsState(action.selectedIndex, action.items, false)
        } else if (action is ItemFound) {
            // -1 when there is no list or no card with that id
            items.value = CommonUtils.currentItems(checkout).copy(
                selectedIndex = CommonUtils.currentItems(checkout)
                    .items?.indexOfFirst { (id) ->
                        id == action.cardId
                    } ?: -1
            )
        } else if (action is ChoiceSelected) {
            // Stores the attestation and clears the choice's second field.
            choice.value = choice.value!!.copy(action.attestation, null)
        } else if (action is ChoiceCleared) {
            checkout.update(choice = choice.value!!.copy(null, null))
        } else if (action is ItemSelected) {
            items.value = CommonUtils.currentItems(checkout).copy(busy = true)
        } else if (action is CardState) {
            items.value = CommonUtils.currentItems(checkout).copy(
                items = CommonUtils.currentItems(checkout).items.let {
                    // Appends the card to the existing list, or starts a one-card list when there
                    // is none; busy is cleared either way.
                    if (it != null) it + action.card
                    else listOf(action.card)
                }, busy = false
            )
        } else if (action is PhotoPicked) {
            choice.value = choice.value!!.copy(photo = action.photo)
        } else if (action is ChoiceKept) {
            choice.value = choice.value!!.copy(photo = null)
        } else if (action is ActionFlag ||
            action == CommonActions.CLEAR_CHOICE) {
            // Any ActionFlag, or the shared CLEAR_CHOICE action, resets the choice's first two
            // fields.
            choice.value = choice.value!!.copy(null, null)
        }
        return checkout
    }
}
