package com.obroto.bestvpn.bestvpn.services

import java.util.TimerTask
import kotlinx.coroutines.launch

/**
 * Timer task from VPNService.initWSTun that starts the tunnel on the network dispatcher.
 */
class InitWSTunTimerTask(
    private val service: VPNService,
    private val ip: String,
    private val port: String
) : TimerTask() {
    override fun run() {
        // The timer thread only launches and returns, while initWSTun runs on networkDispatcher.
        service.coroutineScope.launch(service.networkDispatcher) {
            service.initWSTun(ip, port)
        }
    }
}
