/*
 * Turns each collected feature toggle into the VPN service's WSTun default. The default is on only
 * when the build flavor allows WSTun and the toggle is enabled. The activity's service must be a
 * VPNServiceAdapter, or the cast throws.
 */
package com.obroto.bestvpn.bestvpn

import com.obroto.bestvpn.bestvpn.entities.FeatureToggle
import com.obroto.bestvpn.bestvpn.services.VPNServiceAdapter
import com.obroto.bestvpn.bestvpn.utils.AppFlavors
import kotlinx.coroutines.flow.FlowCollector

class WstunDefaultCollector(
    private val activity: MainActivity
) : FlowCollector<FeatureToggle?> {
    override suspend fun emit(value: FeatureToggle?) {
        // A null toggle gives false here, so a missing toggle turns the default off.
        val enable = value?.enabled == true
        (activity.vpnService as VPNServiceAdapter).setWSTunDefault(AppFlavors.wstunEnabled() && enable)
    }
}
