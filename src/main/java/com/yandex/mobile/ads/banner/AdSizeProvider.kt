package com.yandex.mobile.ads.banner

import android.content.Context
import com.yandex.mobile.ads.impl.iy0
import com.yandex.mobile.ads.impl.nc_2
import com.yandex.mobile.ads.impl.sc_2

object AdSizeProvider {

    /**
     * Returns a sticky AdSize for the given width, using the configured sticky size
     * mode when one is set and the default sticky size otherwise.
     */
    @JvmStatic
    fun computeStickyAdSize(context: Context, adWidth: Int): AdSize {
        val mediationParameters = iy0.b().a(context)
        val stickySizeMode = sc_2.a(mediationParameters?.e())
        // When sc_2.a returns null, the default sticky size is used; otherwise nc_2's calculator
        // gives the height for this width.
        return if (stickySizeMode == null) {
            AdSize.stickySize(adWidth)
        } else {
            val stickySizeCalculator = nc_2.a(stickySizeMode)
            val stickySizeValue = stickySizeCalculator.a(context, adWidth)
            AdSize(adWidth, stickySizeValue, 4)
        }
    }
}
