/*
 * Wraps the close action of a Confirm3DSViewModel as a no-argument function that closes its parent
 * view model.
 */
package app.payment.ui

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.h_2

class CloseFunction(receiver: Confirm3DSViewModel) : h_2(0, receiver, Confirm3DSViewModel::class.java, "close", "close()V"),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as Confirm3DSViewModel).parentViewModel.close()
    }
}
