/*
 * Pushes each observed integer into the target as a new state copied from the owner with that
 * count.
 */
package app.payment.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class IntegerStateObserver(
    val target: MediatorLiveData<State>,
    val owner: PaymentViewModel
) : Observer<Int> {
    override fun onChanged(value: Int) {
        this.target.setValue(this.owner.copyState(false, count = value))
    }
}
