/*
 * A single LiveData observer shared by several fragments, where kind chooses which fragment
 * handler receives the changed value, cast to the type that handler expects.
 */
package com.obroto.bestvpn.bestvpn.ui.connectinfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.obroto.bestvpn.bestvpn.services.VPNServiceInterface
import com.obroto.bestvpn.bestvpn.ui.getpremium.GetPremiumV3Fragment
import ru.cloudpayments.sdk.ui.dialogs.BaseVMFragment
import ru.cloudpayments.sdk.viewmodel.BaseViewState
import payment.CardPaymentFragment

class FragmentObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(kind) {
            0 -> ConnectInfoFragment.showConnectBytes(fragment as ConnectInfoFragment, value as VPNServiceInterface.ConnectBytes?)
            1 ->  GetPremiumV3Fragment.onLoadingChanged(fragment as GetPremiumV3Fragment, value as Boolean?)
            // This kind ignores the value: any emission sets the card payment screen to loading
            // and starts the payment.
            2 ->  {
                val paymentFragment = fragment as CardPaymentFragment
                paymentFragment.setLoading(true)
                paymentFragment.startPayment()
            }
            else ->  BaseVMFragment.e(fragment as BaseVMFragment<*, *>, value as BaseViewState?)

        }
    }
}
