/*
 * A single View.OnClickListener shared by several screens, picking the action by kind and casting
 * arg0 to the owning fragment or host; kinds 0 to 2 delegate to static handlers with the clicked
 * view.
 */
package com.obroto.bestvpn.bestvpn.ui.connectinfo

import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.obroto.bestvpn.bestvpn.ui.login.LoginFragment
import com.obroto.bestvpn.bestvpn.ui.onboarding.OnboardingFragment
import debug.DebugFragment
import app.view.ViewHost
import ru.cloudpayments.sdk.ui.dialogs.PaymentOptionsFragment

class FragmentClickListener(val arg0: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        when(kind) {
            0 -> ConnectInfoFragment.disconnect(arg0 as ConnectInfoFragment, it)
            1 -> LoginFragment.login(arg0 as LoginFragment, it)
            2 -> OnboardingFragment.finishOnboarding(arg0 as OnboardingFragment, it)
            // Only copies the debug state with isLoading set to true.
            3 -> {
                val viewModel = (arg0 as DebugFragment).viewModel
                viewModel.updateState(viewModel.state.copy(isLoading = true))
            }
            // The popup is anchored to the clicked view; the listener fills it before show and is
            // notified afterwards, and with a null listener the new menu shows empty.
            4 -> {
                val host = arg0 as ViewHost
                val popup = PopupMenu(it.context, it)
                host.listener?.onPrepareMenu(popup)
                popup.show()
                host.listener?.onShow()
            }
            else -> PaymentOptionsFragment.o(arg0 as PaymentOptionsFragment, it)
        }
    }
}
