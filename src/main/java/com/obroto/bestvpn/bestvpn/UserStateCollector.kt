/*
 * Collects Authenticator user states and switches MainActivity's logged-in header: a null user
 * hides it and any other user shows it.
 */
package com.obroto.bestvpn.bestvpn

import com.obroto.bestvpn.bestvpn.services.Authenticator

import kotlinx.coroutines.flow.FlowCollector

internal class UserStateCollector(private val activity: MainActivity) : FlowCollector<Authenticator.UserState> {
    override suspend fun emit(value: Authenticator.UserState) {
        // A loading state leaves the header as the last non-loading state set it.
        if (value.isLoading) {return}
        if (value.user == null) {
            activity.hideLoggedHeader()
        } else {
            activity.showLoggedHeader()
        }
    }
}
