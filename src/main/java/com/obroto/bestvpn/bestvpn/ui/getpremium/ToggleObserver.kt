/*
 * Kind 0 calls GetPremiumFragment's showPremiumSwitchButton and every other kind calls
 * GetPremiumV3Fragment's, with ref passed through. A fragment of the other type or a non-Boolean
 * value fails the cast.
 */
package com.obroto.bestvpn.bestvpn.ui.getpremium

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/** Forwards a flag to the premium screen selected by [kind]. */
class ToggleObserver(
    private val ref: kotlin.jvm.internal.w_2,
    private val fragment: Fragment,
    private val kind: Int
) : Observer<Any?>{

    override fun onChanged(isShowed: Any?) {
        when (kind) {
            0 -> GetPremiumFragment.showPremiumSwitchButton(ref, fragment as GetPremiumFragment, isShowed as Boolean)
            else -> GetPremiumV3Fragment.showPremiumSwitchButton(ref, fragment as GetPremiumV3Fragment, isShowed as Boolean)
        }
    }
}
