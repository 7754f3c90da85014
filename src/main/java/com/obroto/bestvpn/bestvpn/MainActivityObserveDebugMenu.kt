/*
 * Keeps the debug menu item's visibility in step with feature toggle 3. On each emission the item
 * shows only if the toggle is non-null and enabled, billingService is BillingServiceRussia and
 * wstunEnabled() is true.
 */
package com.obroto.bestvpn.bestvpn

import android.view.MenuItem

import com.obroto.bestvpn.bestvpn.services.BillingServiceRussia
import com.obroto.bestvpn.bestvpn.utils.AppFlavors

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.observeDebugMenu(menuItemDebug: MenuItem) {
    configRepository.getFeatureToggles(3L).collect { featureToggle ->
        val isEnabled: Boolean = featureToggle != null && featureToggle.enabled
        // The view must change on the main dispatcher, and collect keeps suspending for as long as
        // the flow emits.
        withContext(mainDispatcher) {
            menuItemDebug.isVisible = (
                billingService is BillingServiceRussia
                && AppFlavors.wstunEnabled() && isEnabled
            )
        }
    }
}
