package com.obroto.bestvpn.bestvpn.services;

import io.reactivex.ObservableEmitter;

import y5.b_2;

public final class AdsEventForwarder implements y5.c_2 {
    public final ObservableEmitter adsHandler;

    public AdsEventForwarder(ObservableEmitter adsHandler) {
        this.adsHandler = adsHandler;
    }

    /**
     * Completes the stored emitter when initialization completes, whatever the status.
     */
    @Override
    public final void a(b_2 event) {
        adsHandler.onComplete();
    }
}
