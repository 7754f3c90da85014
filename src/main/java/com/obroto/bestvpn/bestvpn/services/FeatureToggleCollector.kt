/*
 * Links the feature-toggle flow to AlwaysNotifyService: each toggle it receives sets the service's
 * isEnabled flag and checks the notification again.
 */
package com.obroto.bestvpn.bestvpn.services

import com.obroto.bestvpn.bestvpn.entities.FeatureToggle

import kotlinx.coroutines.flow.FlowCollector

internal class FeatureToggleCollector(private val context: AlwaysNotifyService) : FlowCollector<FeatureToggle?> {
    override suspend fun emit(value: FeatureToggle?) {
        // A null toggle counts as disabled.
        context.isEnabled = value != null && value.enabled
        context.showNotification()
    }
}
