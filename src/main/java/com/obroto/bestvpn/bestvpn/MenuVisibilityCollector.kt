/*
 * Shows or hides one menu item to match each collected Boolean. It does not switch dispatchers, so
 * the item is set on whatever thread collects the flow.
 */
package com.obroto.bestvpn.bestvpn

import android.view.MenuItem
import kotlinx.coroutines.flow.FlowCollector

class MenuVisibilityCollector(
    private val menuItemSubscription: MenuItem
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        menuItemSubscription.isVisible = value
    }
}
