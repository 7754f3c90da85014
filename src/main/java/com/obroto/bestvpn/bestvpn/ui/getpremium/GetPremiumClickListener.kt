/*
 * Routes a view click to one of several static handlers, or to a stored function, based on the
 * integer kind fixed at construction. The target is stored untyped and cast only when a click
 * arrives.
 */
package com.obroto.bestvpn.bestvpn.ui.getpremium

import android.view.View
import com.obroto.bestvpn.bestvpn.ui.invoices.InvoicesRecyclerViewAdapter
import com.obroto.bestvpn.bestvpn.ui.onboarding.Onboarding2Fragment
import com.obroto.bestvpn.bestvpn.ui.privacy.PrivacyActivity
import ru.cloudpayments.sdk.ui.dialogs.PaymentCardFragment

/**
 * Click listener shared by several screens; [kind] selects which handler receives the click.
 */
class GetPremiumClickListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A target whose type doesn't match its kind throws ClassCastException here. Kinds outside
        // 0 to 4 fall through to the PaymentCardFragment branch.
        when (kind) {
            0 -> GetPremiumV3Fragment.onViewClick(target as GetPremiumV3Fragment, view)
            1 -> InvoicesRecyclerViewAdapter.onViewClick(target as InvoicesRecyclerViewAdapter, view)
            2 -> Onboarding2Fragment.onViewClick(target as Onboarding2Fragment, view)
            3 -> PrivacyActivity.onViewClick(target as PrivacyActivity, view)
            4 -> {
                // Kind 4 ignores the view, calls the target as a no-argument function and discards
                // its result.
                val function = target as () -> Any?
                function()
            }
            else -> PaymentCardFragment.t(target as PaymentCardFragment, view)
        }
    }
}
