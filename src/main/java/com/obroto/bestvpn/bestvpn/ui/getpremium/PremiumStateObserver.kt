/*
 * Sends an observed value on by kind. Kinds 0 and 1 pass it to the stored function, and any other
 * kind updates a progress bar on a StartFragment.
 */
package com.obroto.bestvpn.bestvpn.ui.getpremium

import android.widget.ProgressBar
import androidx.lifecycle.Observer
import app.telnotia.cardinput.StartFragment
import com.google.android.play.core.assetpacks.y0_2

/**
 * Observer shared by several screens; [kind] selects which action handles the new value.
 */
class PremiumStateObserver(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> PremiumSwitchButtonV2Fragment.invokeCallback(target as (Any?) -> Any?, value)
            1 -> {
                // Kind 1 casts the value to a nullable Boolean before calling, so any other
                // non-null type throws.
                val function = target as (Boolean?) -> Any?
                function(value as Boolean?)
            }
            else -> {
                val startFragment = target as StartFragment
                // The value must be a non-null Boolean and the binding must be set; otherwise the
                // cast or requireNotNull throws.
                val loading = value as Boolean
                val binding = requireNotNull(startFragment.binding)
                val progressBar = binding.d as ProgressBar
                y0_2.d0(progressBar, loading)
            }
        }
    }
}
