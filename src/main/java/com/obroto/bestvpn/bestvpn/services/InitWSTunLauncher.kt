/*
 * Launches a coroutine in the service's scope, and run returns without waiting for it.
 */
package com.obroto.bestvpn.bestvpn.services

import kotlinx.coroutines.launch

/**
 * Coroutine body from VPNService.initWSTun.
 */
class InitWSTunLauncher(private val service: VPNService) {
    fun run() {
        service.coroutineScope.launch {
        }
    }
}
