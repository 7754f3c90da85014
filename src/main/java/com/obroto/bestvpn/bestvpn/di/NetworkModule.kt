/*
 * Builds the HTTP stack for dependency injection: two OkHttp clients, Retrofit services on top of
 * them, and the interceptors and DNS resolvers they use. The primary client trusts only the
 * certificates from the ca1 and ca2 settings, accepts only the primary and reserve hosts, and
 * resolves names through DnsAPISfastvpnCom. The secondary client keeps the default TLS checks and
 * resolves names through DnsConfigSarvarcorpRu. provideWebserviceRetrier pairs a service on the
 * primary client with one on the secondary client inside WebserviceRetrier. Each provider call
 * builds a new OkHttpClient, so no client is shared between services.
 */
package com.obroto.bestvpn.bestvpn.di

import com.google.firebase.perf.util.Timer
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.services.LogService
import com.obroto.bestvpn.bestvpn.services.SubscriptionWebservice
import com.obroto.bestvpn.bestvpn.services.Webservice
import com.obroto.bestvpn.bestvpn.services.WebserviceRetrier
import com.obroto.bestvpn.bestvpn.utils.LiveDataCallAdapterFactory
import constants.MetricConstants
import dagger.Module
import dagger.Provides
import java.io.IOException
import java.io.StringBufferInputStream
import java.net.InetAddress
import java.net.UnknownHostException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Random
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import metrics.NetworkMetricBuilder
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.tls.HandshakeCertificates
import okhttp3.internal.tls.OkHostnameVerifier
import com.google.firebase.perf.FirebasePerformance
import proto.MetricProto
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The back-end settings: system properties (bestvpn.backend.primary, .primary.host, .reserve,
 * .reserve.host, .ca1, .ca2, .fallback) that point the app at its back ends; for runs and tests
 * they name the stand-in back end of stubs/backend on this machine.
 */
internal fun backend(key: String): String = System.getProperty("bestvpn.backend.$key", "")

@Module
class NetworkModule {

    // Builds a new client on each call. If the ca1 or ca2 setting does not parse as an X.509
    // certificate, generateCertificate throws CertificateException and no client is returned.
    fun providePrimaryHttpClient(): OkHttpClient {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        var CA1 =
            certificateFactory.generateCertificate(StringBufferInputStream(backend("ca1"))) as X509Certificate
        var CA2 =
            certificateFactory.generateCertificate(StringBufferInputStream(backend("ca2"))) as X509Certificate
        // Only the two pinned certificates of the back-end settings are trusted by this client
        var handshakeCertificates = HandshakeCertificates.Builder()
            .addTrustedCertificate(CA1)
            .addTrustedCertificate(CA2)
            .build()
        val builder = OkHttpClient.Builder()
        // Connect gives up after 1 second here, against 2 seconds in the secondary client; reads
        // and writes have the same 5-second limit in both clients.
        builder.connectTimeout(1, TimeUnit.SECONDS)
        builder.readTimeout(5, TimeUnit.SECONDS)
        builder.writeTimeout(5, TimeUnit.SECONDS)
        // Each client gets its own resolver instance, and building it resolves the fallback
        // setting.
        builder.dns(DnsAPISfastvpnCom())
        // Passing the socket factory together with its matching trust manager replaces the
        // platform trust store. A server chain that leads to neither CA1 nor CA2 therefore fails
        // in the handshake, before the host name check below runs.
        builder.sslSocketFactory(
            handshakeCertificates.sslSocketFactory(),
            handshakeCertificates.trustManager
        )
        // All three checks must hold. The session must be valid and opened to this exact host. The
        // host must equal the primary.host or reserve.host setting. OkHttp's standard verifier
        // must find the name in the certificate. Any other host is rejected even when its chain
        // leads to CA1 or CA2.
        builder.hostnameVerifier { hostname, session ->
            (session.isValid && session.peerHost == hostname)
                    && (hostname == backend("primary.host") || hostname == backend("reserve.host"))
                    && OkHostnameVerifier.verify(hostname, session)
        }
        // addInterceptor makes this an application interceptor, so it sees each call once, before
        // OkHttp's own retry and redirect handling.
        builder.addInterceptor(AppIntercepter())
        return builder.build()
    }

    // No socket factory or host name verifier is set here, so TLS uses the platform trust store
    // and OkHttp's default host check. Only the timeouts, the resolver and the header interceptor
    // differ from a default client.
    fun provideSecondaryHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(2, TimeUnit.SECONDS)
        builder.readTimeout(5, TimeUnit.SECONDS)
        builder.writeTimeout(5, TimeUnit.SECONDS)
        builder.dns(DnsConfigSarvarcorpRu())
        builder.addInterceptor(AppIntercepter())
        return builder.build()
    }

    // As a @Singleton, this is built once per component and shared by every user of
    // SubscriptionWebservice. Scalars is registered before Gson, so String and primitive bodies go
    // to it first and all other types go to Gson. LiveDataCallAdapterFactory is asked about return
    // types before RxJava2.
    @Provides
    @Singleton
    fun provideSubscriptionWebservice(): SubscriptionWebservice {
        val httpClient = providePrimaryHttpClient()
        return Retrofit.Builder()
            .baseUrl(backend("primary"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpClient)
            .build()
            .create(SubscriptionWebservice::class.java)
    }

    // Has no @Provides annotation; its only caller is provideWebserviceRetrier, where its result
    // is the first argument to WebserviceRetrier.
    fun provideWebservicePrimary(): Webservice {
        val httpClient = providePrimaryHttpClient()
        return Retrofit.Builder()
            .baseUrl(backend("primary"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpClient)
            .build()
            .create(Webservice::class.java)
    }

    // Same Retrofit setup as the primary service, but with the reserve base URL and the secondary
    // client, so this path accepts any certificate the platform trusts.
    fun provideWebserviceReserv(): Webservice {
        val httpClient = provideSecondaryHttpClient()
        return Retrofit.Builder()
            .baseUrl(backend("reserve"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpClient)
            .build()
            .create(Webservice::class.java)
    }

    // Binds the Webservice type itself to the WebserviceRetrier wrapper, so code that injects
    // Webservice never gets either inner service directly. Being a singleton, both inner services
    // and their clients are built only once.
    @Provides
    @Singleton
    fun provideWebserviceRetrier(
        appExecutors: AppExecutors,
        logService: LogService
    ): Webservice {
        return WebserviceRetrier(
            provideWebservicePrimary(),
            provideWebserviceReserv(),
            appExecutors,
            logService
        )
    }
    class AppIntercepter : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()

            // header() replaces any existing value with the same name instead of adding a second
            // one, so a request never carries these headers twice.
            val requestBuilder = original.newBuilder()
                .header("X-App-Bundle", "com.obroto.bestvpn.bestvpn")
                .header("X-App-Version", "")
                .method(original.method, original.body)

            val request = requestBuilder.build()
            // Sends the rewritten request down the chain and returns the response unchanged.
            return chain.proceed(request)
        }
    }

    // Times a single call as a Firebase Performance network metric. The start time is taken from
    // the timer right before proceed, and the elapsed microseconds become the duration once the
    // response arrives.
    class PerformanceInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()

            FirebasePerformance.getInstance()
            val networkMetricBuilder =
                NetworkMetricBuilder(
                    original.url.toUrl(),
                    original.method.toString(),
                    MetricConstants.REQUEST_TYPE,
                    Timer()
                )

            // Resetting just before proceed means the measured span covers only the chain call,
            // not the metric setup above.
            networkMetricBuilder.timer.reset()

            networkMetricBuilder.metric.setStartTime(networkMetricBuilder.timer.micros)
            // If proceed throws, no duration is set and finish is never reached, so failed calls
            // leave no finished metric.
            val response = chain.proceed(original)
            // Skipped when the builder reports that it has already stopped, so this interceptor
            // finishes a metric at most once.
            if (!networkMetricBuilder.isStopped) {
                networkMetricBuilder.metric.setDuration(networkMetricBuilder.timer.durationMicros)
                val customAttributes = networkMetricBuilder.customAttributes
                // Replace the recorded custom attributes with the current ones
                val protoBuilder = networkMetricBuilder.metric.builder
                // copyOnWrite comes before each mutable access so the change lands on the
                // builder's own instance. Clearing before putAll means keys missing from
                // customAttributes do not survive.
                protoBuilder.copyOnWrite()
                MetricProto.getMutableCustomAttributes(protoBuilder.instance as MetricProto).clear()
                protoBuilder.copyOnWrite()
                MetricProto.getMutableCustomAttributes(protoBuilder.instance as MetricProto).putAll(customAttributes)
                networkMetricBuilder.metric.finish()

            }
            return response

        }
    }


    // The constructor resolves the fallback setting, which can throw UnknownHostException; when it
    // does, providePrimaryHttpClient fails.
    class DnsAPISfastvpnCom @Throws(UnknownHostException::class) constructor() : Dns {

        // the fixed addresses all follow the back-end setting's fallback address
        private val fallback = InetAddress.getByName(backend("fallback")).address
        val addr1: ByteArray = byteArrayOf(*fallback)
        val addr2: ByteArray = byteArrayOf(*fallback)
        val addr3: ByteArray = byteArrayOf(*fallback)
        val ip1: InetAddress
        val ip2: InetAddress
        val ip3: InetAddress

        /**
         * These run after the byte arrays above exist, because Kotlin runs property initialisers
         * and init blocks in declaration order.
         */
        init {
            ip1 = InetAddress.getByAddress(addr1)
            ip2 = InetAddress.getByAddress(addr2)
            ip3 = InetAddress.getByAddress(addr3)
        }

        // For the primary host, falls back to one of the fixed addresses picked at random
        override fun lookup(hostname: String): List<InetAddress> {
            try {
                // The system resolver's answer is returned as it is, unless the host is
                // primary.host and the answer contains none of the three fixed addresses.
                val fromRoot: List<InetAddress> = Dns.SYSTEM.lookup(hostname)

                if (hostname == backend("primary.host") && !fromRoot.contains<InetAddress>(ip1) && !fromRoot.contains<InetAddress>(ip2) && !fromRoot.contains<InetAddress>(ip3)) {
                    val rand = Random()
                    // nextInt(3) returns 0, 1 or 2, which map to ip1, ip2 and ip3. For example, 1
                    // returns a one-element list holding ip2.
                    val rnd = rand.nextInt(3)
                    return if (rnd == 0) listOf(ip1) else if (rnd == 1) listOf(ip2) else listOf(ip3)
                } else {
                    return fromRoot;
                }
            } catch (e: UnknownHostException) {
                // A failed lookup of the primary host is answered with one fixed address instead
                // of an error; for any other host the exception is rethrown for OkHttp to report.
                e.printStackTrace()
                if (hostname == backend("primary.host")) {
                    val rand = Random()
                    val rnd = rand.nextInt(3)
                    return if (rnd == 0) listOf(ip1) else if (rnd == 1) listOf(ip2) else listOf(
                        ip3
                    )
                } else {
                    throw e;
                }
            } catch (e: IllegalArgumentException) {
                // An IllegalArgumentException gets the same handling as a failed lookup: a fixed
                // address for the primary host, a rethrow for any other host.
                e.printStackTrace()
                if (hostname == backend("primary.host")) {
                    val rand = Random()
                    val rnd = rand.nextInt(3)
                    return if (rnd == 0) listOf(ip1) else if (rnd == 1) listOf(ip2) else listOf(
                        ip3
                    )
                } else {
                    throw e;
                }

            }
        }
    }

    class DnsConfigSarvarcorpRu() : Dns {

        // For the reserve host, falls back to a fixed address when resolution fails
        override fun lookup(hostname: String): List<InetAddress> {
            try {
                // Unlike the primary resolver, any successful answer is returned untouched,
                // reserve.host included.
                val fromRoot: List<InetAddress> = Dns.SYSTEM.lookup(hostname)
                return fromRoot;

            } catch (e: UnknownHostException) {
                e.printStackTrace()
                if (hostname == backend("reserve.host")) {
                    // The fallback setting is resolved again on every failed lookup, and that call
                    // can itself throw UnknownHostException.
                    return listOf(InetAddress.getByName(backend("fallback")))
                } else {
                    throw e;
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                if (hostname == backend("reserve.host")) {
                    // Same fallback as for UnknownHostException, so both failure kinds end the
                    // same way for the reserve host.
                    return listOf(InetAddress.getByName(backend("fallback")))
                } else {
                    throw e;
                }

            }
        }
    }



}
