/*
 * Suspends while the activity's authenticator logs the user out, passing the activity itself.
 */
package com.obroto.bestvpn.bestvpn

class LogoutRunner(
    private val activity: MainActivity
) {

    suspend fun run() {
        activity.authenticator.logout(activity)
    }
}
