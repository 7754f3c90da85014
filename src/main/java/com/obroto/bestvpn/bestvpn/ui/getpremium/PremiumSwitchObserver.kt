package com.obroto.bestvpn.bestvpn.ui.getpremium

import androidx.lifecycle.Observer

/**
 * Observer that forwards the new value to [callback]; [kind] selects how it is forwarded.
 */
class PremiumSwitchObserver(
    @JvmField val callback: (Any?) -> Any?,
    @JvmField val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Any kind other than 0 casts to Boolean?, so a non-Boolean value throws
        // ClassCastException.
        when (kind) {
            0 -> PremiumSwitchButtonV2Fragment.invokeHandler(callback, value)
            else -> callback(value as Boolean?)
        }
    }
}
