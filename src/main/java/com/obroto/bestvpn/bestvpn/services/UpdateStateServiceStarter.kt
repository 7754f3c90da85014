/*
 * Starts AlwaysNotifyService through the service's context; if the start is refused, the stack
 * trace is printed and the error is not rethrown.
 */
package com.obroto.bestvpn.bestvpn.services

import android.content.Intent

/**
 * Coroutine body from VPNService.updateState.
 */
class UpdateStateServiceStarter(private val service: VPNService) {
    fun run() {
        val intent = Intent(service.context, AlwaysNotifyService::class.java)
        try {
            // Android can throw IllegalStateException here when the app is not allowed to start a
            // service, such as from the background.
            service.context.startService(intent)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
