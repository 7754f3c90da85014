/*
 * Pushes each observed Boolean into the target as a new state copied from the owner with that
 * flag.
 */
package app.payment.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class BooleanStateObserver(
    val target: MediatorLiveData<State>,
    val owner: PaymentViewModel
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val booleanValue = value
        this.target.setValue(this.owner.copyState(false, flag = booleanValue))
    }
}
