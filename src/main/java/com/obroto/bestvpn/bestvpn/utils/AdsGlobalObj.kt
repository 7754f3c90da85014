/*
 * Holds a boolean state flow, starting at false, that other code can observe and update.
 */
package com.obroto.bestvpn.bestvpn.utils

import kotlinx.coroutines.flow.MutableStateFlow

class AdsGlobalObj {
    val adsShown: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
