/*
 * Adapts an RxJava Consumer to a stored Kotlin callback: each received value is handed, together
 * with that callback, to one of two static handlers, chosen by the kind fixed at construction.
 */
package com.obroto.bestvpn.bestvpn.services;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ActionConsumer implements Consumer {
    public final int kind;
    public final Function1 callback;

    public ActionConsumer(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0 goes to the rewarded ad handler; every other value, negative ones included, goes
        // to the AdsService handler.
        switch (kind) {
            case 0:
                AdsServiceYandex$showRewardedAd$1$s$1.invokeCallback(callback, value);
                break;
            default:
                AdsService.invokeCallback(callback, value);
                break;
        }
    }
}
