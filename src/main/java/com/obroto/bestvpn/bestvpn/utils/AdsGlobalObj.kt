package com.obroto.bestvpn.bestvpn.utils

import com.google.android.play.core.appupdate.d_2

import kotlinx.coroutines.flow.n_2

/**
 * Shared holder for whether ads have been shown; the flag is created with false.
 */
class AdsGlobalObj {
    val adsShown: n_2<Boolean> = d_2.b(false)
}
