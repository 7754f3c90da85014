package com.obroto.bestvpn.bestvpn.services;

import jj.i_2;

import y5.b_2;

public final class AdsEventForwarder implements y5.c_2 {
    public final i_2 adsHandler;

    public AdsEventForwarder(i_2 adsHandler) {
        this.adsHandler = adsHandler;
    }

    /**
     * Passes every event on, with the stored handler and no filtering.
     */
    @Override
    public final void a(b_2 event) {
        AdsService.handleEvent(adsHandler, event);
    }
}
