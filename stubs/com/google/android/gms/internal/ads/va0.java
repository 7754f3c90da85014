// Stand-in for Google Mobile Ads (AdMob) internals under the obfuscated name va0, as AdsService's inlined
// MobileAds.initialize uses it in two roles: the per-process preloader (va0(5): c = whether it has started,
// d = the one instance) and the initialization status handed to listeners (va0(manager, 3)). In Java so that
// d reads as a platform type, as in the build the app was written against.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicBoolean;

public final class va0 implements y5.b_2 {
    public static va0 d;

    /** started (preloader role) */
    public final Object c = new AtomicBoolean(false);

    public va0(int kind) {
    }

    public va0(an_2 manager, int kind) {
    }
}
