/*
 * Opens the connect-info screen and passes the successfully-connected message as its result_string
 * argument.
 */
package com.obroto.bestvpn.bestvpn

import android.os.Bundle

public fun MainActivity.goToConnected() {
    var bundle: Bundle = Bundle()
    bundle.putInt("result_string", R.string.m_successfully_connected)
    navController.navigate(R.id.nav_connect_info, bundle, null, null)
}
