/*
 * Copies the owner's state with each observed result as the error, marking it valid only when that
 * result is null.
 */
package app.payment.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import pay.model.PayResult

class ErrorObserver(
    val target: MediatorLiveData<State>,
    val owner: PaymentViewModel
) : Observer<PayResult?> {
    override fun onChanged(error: PayResult?) {
        this.target.setValue(this.owner.copyState(false, valid = error == null, error = error))
    }
}
