/*
 * Mirrors each Boolean collected from a flow onto the checked state of a switch that may be null.
 */
package com.obroto.bestvpn.bestvpn

import android.widget.Switch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class HideNotifyCollector(
    private val scope: CoroutineScope,
    private val hideNotifySwitch: Switch?
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The switch is updated on the main thread, which Android views require. emit returns
        // without waiting for that update, and a null switch skips it.
        scope.launch(Dispatchers.Main) {
            hideNotifySwitch?.isChecked = value
        }
    }
}
