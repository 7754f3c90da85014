/*
 * Dagger factory for WebserviceRetrier: it holds providers for two Webservice instances, the
 * executors and the log service. get resolves all four on each call and passes them to
 * newInstance, which calls the retrier constructor. create only wraps the providers.
 */
package com.obroto.bestvpn.bestvpn.services;

import com.obroto.bestvpn.bestvpn.AppExecutors;

import javax.inject.Provider;

public final class WebserviceRetrier_Factory implements dagger.internal.Factory<WebserviceRetrier> {
    /**
     * Both Webservice providers have the same type, so only their order separates the main service
     * from the reserve one; swapping them still compiles.
     */
    private final Provider<Webservice> webserviceProvider;
    private final Provider<Webservice> webserviceReservProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<LogService> logServiceProvider;

    public WebserviceRetrier_Factory(Provider<Webservice> webserviceProvider,
            Provider<Webservice> webserviceReservProvider, Provider<AppExecutors> appExecutorsProvider,
            Provider<LogService> logServiceProvider) {
        this.webserviceProvider = webserviceProvider;
        this.webserviceReservProvider = webserviceReservProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.logServiceProvider = logServiceProvider;
    }

    @Override
    public WebserviceRetrier get() {
        // Each call builds a new retrier from whatever the providers return at that moment; a
        // throwing provider stops construction.
        return newInstance(webserviceProvider.get(), webserviceReservProvider.get(), appExecutorsProvider.get(), logServiceProvider.get());
    }

    public static WebserviceRetrier_Factory create(Provider<Webservice> webserviceProvider,
            Provider<Webservice> webserviceReservProvider,
            Provider<AppExecutors> appExecutorsProvider,
            Provider<LogService> logServiceProvider) {
        return new WebserviceRetrier_Factory(webserviceProvider, webserviceReservProvider, appExecutorsProvider, logServiceProvider);
    }

    /**
     * Takes ready dependencies directly; the first Webservice argument is the main one and the
     * second the reserve.
     */
    public static WebserviceRetrier newInstance(Webservice webservice, Webservice webserviceReserv,
            AppExecutors appExecutors, LogService logService) {
        return new WebserviceRetrier(webservice, webserviceReserv, appExecutors, logService);
    }
}
