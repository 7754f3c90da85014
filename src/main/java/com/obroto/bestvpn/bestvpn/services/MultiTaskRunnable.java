/*
 * Packs a target and one argument into a Runnable so that a call can be posted and run later. run
 * casts both values to the types the case for kind expects, then calls that static method with
 * them. The first two cases reach app code (ad config, location selection), and the rest reach ad
 * library classes.
 */
package com.obroto.bestvpn.bestvpn.services;

import com.obroto.bestvpn.bestvpn.entities.AdsConfig;
import com.obroto.bestvpn.bestvpn.ui.locations.LocationFragment;
import com.yandex.mobile.ads.exo.drm.f;
import com.yandex.mobile.ads.impl.b40;
import com.yandex.mobile.ads.impl.hy0;
import com.yandex.mobile.ads.impl.m80;
import com.yandex.mobile.ads.nativeads.SliderAd;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Target and argument are held as Object, so a mismatch between kind and their real types
     * surfaces only when run casts them, as a ClassCastException.
     */
    public MultiTaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AdsServiceYandex.applyInitialConfig((AdsServiceYandex) target, (AdsConfig) argument);
                break;
            case 1:
                // The cast to the boxed Long lets a null argument through unchanged.
                LocationFragment.handleLocationId((LocationFragment) target, (Long) argument);
                break;
            case 2:
                f.a_2.d((f.a_2) target, (f) argument);
                break;
            case 3:
                b40.b((b40) target, (String) argument);
                break;
            case 4:
                hy0.d((hy0) target, (hy0.a_2) argument);
                break;
            case 5:
                m80.b((m80) target, (String) argument);
                break;
            // Any kind outside 0 to 5 reaches this slider ad case.
            default:
                com.yandex.mobile.ads.nativeads.t_2.d((com.yandex.mobile.ads.nativeads.t_2) target, (SliderAd) argument);
                break;
        }
    }
}
