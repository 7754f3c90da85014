/*
 * Updates the activity for its current connection state, passing false, and then emits the given
 * state to the flow the views watch.
 */
package com.obroto.bestvpn.bestvpn

import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment

class ConnectionStateUpdate(
    private val activity: MainActivity,
    private val state: HomeFragment.ConnectionState
) {

    suspend fun run() {
        activity.connectionChanged(activity.connectionStateVal, false)
        activity.connectStateForViews.emit(state)
    }
}
