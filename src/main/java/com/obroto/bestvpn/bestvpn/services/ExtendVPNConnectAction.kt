/*
 * Holds a service and an activity, then suspends while the service's extendVPNConnect runs with
 * that activity.
 */
package com.obroto.bestvpn.bestvpn.services

import android.app.Activity

/**
 * Coroutine body from VPNService.extendVPNConnect.
 */
class ExtendVPNConnectAction(
    private val service: VPNService,
    private val activity: Activity
) {
    suspend fun run() {
        service.extendVPNConnect(activity)
    }
}
