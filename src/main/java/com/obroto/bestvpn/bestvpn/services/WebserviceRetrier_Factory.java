package com.obroto.bestvpn.bestvpn.services;

import com.obroto.bestvpn.bestvpn.AppExecutors;

import hk.a_2;

/**
 * Takes two sources of the same Webservice type. Argument order alone decides which is the primary
 * and which the reserve, and swapping them compiles silently.
 */
public final class WebserviceRetrier_Factory implements vi.c_2<WebserviceRetrier> {
    private final a_2<Webservice> webserviceProvider;
    private final a_2<Webservice> webserviceReservProvider;
    private final a_2<AppExecutors> appExecutorsProvider;
    private final a_2<LogService> logServiceProvider;

    public WebserviceRetrier_Factory(a_2<Webservice> webserviceProvider,
            a_2<Webservice> webserviceReservProvider, a_2<AppExecutors> appExecutorsProvider,
            a_2<LogService> logServiceProvider) {
        this.webserviceProvider = webserviceProvider;
        this.webserviceReservProvider = webserviceReservProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.logServiceProvider = logServiceProvider;
    }

    @Override
    public WebserviceRetrier get() {
        // Every call reads both Webservice sources again. Whether they give distinct objects is up
        // to the sources.
        return newInstance(webserviceProvider.get(), webserviceReservProvider.get(), appExecutorsProvider.get(), logServiceProvider.get());
    }

    public static WebserviceRetrier_Factory create(a_2<Webservice> webserviceProvider,
            a_2<Webservice> webserviceReservProvider,
            a_2<AppExecutors> appExecutorsProvider,
            a_2<LogService> logServiceProvider) {
        return new WebserviceRetrier_Factory(webserviceProvider, webserviceReservProvider, appExecutorsProvider, logServiceProvider);
    }

    /**
     * Builds a retrier from ready values. The primary Webservice comes first and the reserve
     * second.
     */
    public static WebserviceRetrier newInstance(Webservice webservice, Webservice webserviceReserv,
            AppExecutors appExecutors, LogService logService) {
        return new WebserviceRetrier(webservice, webserviceReserv, appExecutors, logService);
    }
}
