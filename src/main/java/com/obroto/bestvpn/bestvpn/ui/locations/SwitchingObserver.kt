/*
 * Acts as an Observer that switches on type. Type 0 forwards a Resource, with a view and the
 * fragment, to LocationFragment.onLocationsChanged. Any other type wraps another observer and lets
 * changes through only while the SingleLiveEvent's pending flag is set.
 */
package com.obroto.bestvpn.bestvpn.ui.locations

import android.view.View

import androidx.lifecycle.Observer

import app.locale.SingleLiveEvent
import com.obroto.bestvpn.bestvpn.repositories.Resource

class SwitchingObserver  (
        val type: Int,
        val parameter_1: Any,
        val parameter_2: Any
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {  LocationFragment.onLocationsChanged(parameter_1 as View, parameter_2 as LocationFragment, t as Resource<*>?) }
            else -> {
                val event = parameter_1 as SingleLiveEvent<*>
                val observer = parameter_2 as Observer<Any?>
                // Passes the value on only while an event is pending, at most once
                if (event.pending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            }
        }

    }

}
