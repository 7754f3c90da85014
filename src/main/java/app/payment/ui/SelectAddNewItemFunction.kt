/*
 * Wraps the add-new action of a CardsListViewModel as a no-argument function that reports an
 * AddNewItemFound result with true to the parent flow.
 */
package app.payment.ui

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.h_2
import payment.AddNewItemFound

class SelectAddNewItemFunction(receiver: CardsListViewModel) : h_2(0, receiver, CardsListViewModel::class.java, "selectAddNewItem", "selectAddNewItem()V"),
    Function0<Unit> {
    override fun invoke() {
        val parentViewModel: ParentViewModel = (this.receiver as CardsListViewModel).parentViewModel
        parentViewModel.flow.success(AddNewItemFound(true))
    }
}
