package com.obroto.bestvpn.bestvpn.services

/**
 * Coroutine body from VPNService.authAndRun.
 */
class AuthAndRunAction(private val listener: suspend () -> Unit) {
    suspend fun run() {
        // Runs the listener in the caller's coroutine, so its exceptions reach run's caller.
        listener()
    }
}
