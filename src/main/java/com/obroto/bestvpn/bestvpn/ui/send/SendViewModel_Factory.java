/*
 * Creates SendViewModel objects for Dagger. get() takes a Webservice from the stored provider and
 * passes it to newInstance, which calls the constructor. Nothing is cached, so each get() returns
 * a new view model.
 */
package com.obroto.bestvpn.bestvpn.ui.send;

import com.obroto.bestvpn.bestvpn.services.Webservice;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SendViewModel_Factory implements Factory<SendViewModel> {
    private final Provider<Webservice> webserviceProvider;

    public SendViewModel_Factory(Provider<Webservice> webserviceProvider) {
        this.webserviceProvider = webserviceProvider;
    }

    @Override
    public SendViewModel get() {
        return newInstance(webserviceProvider.get());
    }

    public static SendViewModel_Factory create(Provider<Webservice> webserviceProvider) {
        return new com.obroto.bestvpn.bestvpn.ui.send.SendViewModel_Factory(webserviceProvider);
    }

    public static SendViewModel newInstance(Webservice webservice) {
        return new SendViewModel(webservice);
    }
}
