/*
 * Finishes a binding attempt of a TelnoTiaViewModel by choosing its next step from the outcome. No
 * error moves to DONE, and any error returns to CARD_DETAILS after it is reported.
 */
package app.payment.ui

import app.payment.api.ApiError2
import com.obroto.bestvpn.bestvpn.R
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.h_2

class DoneBindingFunction(viewModel: TelnoTiaViewModel) : h_2(1, viewModel, TelnoTiaViewModel::class.java, "doneBinding", "doneBinding(Ljava/lang/Throwable;)V"), Function1<Throwable?, Unit> {
    override fun invoke(error: Throwable?) {
        val telnoTiaViewModel = this.receiver as TelnoTiaViewModel
        val mutableLiveData = telnoTiaViewModel.currentStep
        val step: TelnoTiaViewModel.Step
        if (error == null) {
            step = TelnoTiaViewModel.Step.DONE
        } else if (error is ApiError2) {
            // Reason ordinals 1 and 2 both show the API error itself, and any other ordinal shows
            // a generic validation message.
            val ordinal = error.reason.ordinal
            if (ordinal != 1) {
                if (ordinal != 2) {
                    telnoTiaViewModel.showStringError(R.string.telnotia_unknown_validation_problem)
                } else {
                    telnoTiaViewModel.showApiError(error)
                }
            } else {
                telnoTiaViewModel.showApiError(error)
            }
            step = TelnoTiaViewModel.Step.CARD_DETAILS
        } else {
            // Errors that are not ApiError2 go through the shared base handler with the parent
            // view model.
            BaseViewModel.handleError(error, telnoTiaViewModel.parentViewModel)
            step = TelnoTiaViewModel.Step.CARD_DETAILS
        }
        mutableLiveData.setValue(step)
    }
}
