/*
 * Binds VPNServiceInterface to a VPNServiceAdapter that wraps the VPN, WireGuard and Shadowsocks
 * services, a coroutine scope and the default dispatcher.
 */
package com.obroto.bestvpn.bestvpn.di

import com.obroto.bestvpn.bestvpn.services.ShadowsocksService
import com.obroto.bestvpn.bestvpn.services.VPNService
import com.obroto.bestvpn.bestvpn.services.VPNServiceAdapter
import com.obroto.bestvpn.bestvpn.services.VPNServiceInterface
import com.obroto.bestvpn.bestvpn.services.WireguardService
import com.obroto.bestvpn.bestvpn.utils.DefaultDispatcher
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Module
class VPNServiceModule {

    @Provides
    fun provideVPNServiceAdapter(
            vpnService: VPNService,
            wireguardService: WireguardService,
            shadowsocksService: ShadowsocksService,
            coroutineScope: CoroutineScope,
            @DefaultDispatcher defaultDispatcher: CoroutineDispatcher)
    : VPNServiceInterface =
            VPNServiceAdapter(vpnService, wireguardService, shadowsocksService, coroutineScope, defaultDispatcher)

}
