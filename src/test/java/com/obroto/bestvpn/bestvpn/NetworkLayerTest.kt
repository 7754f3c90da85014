/*
 * Runs the network repositories and the Webservice against the local back end started by
 * standInBackend, and checks what reaches Room. Before each test, setUp points the back-end
 * settings at that server, binds Room's invalidation service and builds a LogService. Each test
 * then builds a Webservice through NetworkModule's retrier provider, just as the app's graph does.
 * The tests cover: the location fetch, server lookup by IP, chat start and messages, feedback, the
 * purchase check, falling back to the reserve host, and the primary client refusing a certificate
 * issued for another host name.
 */
package com.obroto.bestvpn.bestvpn

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroto.bestvpn.bestvpn.di.CacheModule
import com.obroto.bestvpn.bestvpn.di.NetworkModule
import com.obroto.bestvpn.bestvpn.entities.ChatInitData
import com.obroto.bestvpn.bestvpn.entities.Feedback
import com.obroto.bestvpn.bestvpn.entities.Purchase
import com.obroto.bestvpn.bestvpn.entities.Server
import com.obroto.bestvpn.bestvpn.repositories.ApiSuccessResponse
import com.obroto.bestvpn.bestvpn.repositories.LocationRepository
import com.obroto.bestvpn.bestvpn.repositories.MessageRepository
import com.obroto.bestvpn.bestvpn.repositories.Resource
import com.obroto.bestvpn.bestvpn.repositories.Status
import com.obroto.bestvpn.bestvpn.services.LogService
import com.sarvarcorp.helpers.Logger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Request
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkLayerTest {
    /**
     * A getter, so each test gets the application Robolectric made for it.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val executors = AppExecutors()
    private lateinit var logService: LogService

    @Before
    fun setUp() {
        // Points the app's back-end settings at the local back end before any Webservice is built.
        standInBackend.applySettings()
        bindRoomInvalidationService(app)
        // Built after the binding, with a Logger and analytics instance for this test's
        // application.
        logService = LogService(Logger(app), FirebaseAnalytics.getInstance(app))
    }

    /**
     * A new retrier per call, built after setUp has applied the settings.
     */
    private fun webservice() = NetworkModule().provideWebserviceRetrier(executors, logService)

    @Test
    fun locationListIsFetchedIntoRoom() {
        val db = CacheModule().provideDb(app)
        val repository = LocationRepository(webservice(), db.locationDao(), db.serverDao(), executors)
        // The LiveData emits LOADING first, so await skips values until one is SUCCESS.
        val resource = repository.getLocations("list").await { it.status == Status.SUCCESS }
        assertEquals(setOf("Fastest", "Frankfurt"), resource.data!!.map { it.name }.toSet())
        // Waits until all 3 rows of "list" are in Room, since the fetch writes them in the
        // background. Filtering by "DE" then leaves only Frankfurt.
        assertEquals(listOf("Frankfurt"), db.locationDao().loadAll("list").await { it.size == 3 }.filter { it.country == "DE" }.map { it.name })
    }

    /**
     * No screen shows the looked-up server (HomeViewModel.server has no observer), so the
     * repository is asked as the view models ask it.
     */
    @Test
    fun serverIsLookedUpByItsIpAndKept() {
        val db = CacheModule().provideDb(app)
        val repository = LocationRepository(webservice(), db.locationDao(), db.serverDao(), executors)

        // Skips LOADING and takes the first settled result, whether success or error.
        val known = repository.getServerLocation("127.0.0.1").await { it.status != Status.LOADING }
        assertEquals(Resource.success(Server(1, "DE", "127.0.0.1")), known)
        // The fetched server is kept in serverDao under its IP.
        assertEquals(Server(1, "DE", "127.0.0.1"), db.serverDao().loadByIP("127.0.0.1").await { it != null })

        // An address the back end doesn't know is an error, with nothing to show.
        val unknown = repository.getServerLocation("192.0.2.1").await { it.status != Status.LOADING }
        assertEquals(Status.ERROR, unknown.status)
        assertNull(unknown.data)
    }

    @Test
    fun chatIsStartedAndItsMessagesListed() {
        val db = CacheModule().provideDb(app)
        val repository = MessageRepository(webservice(), db.messageDao(), executors)
        // initChat and sendMessage give RxJava singles; blockingGet waits for the back end's
        // answer.
        val chatId = repository.initChat(ChatInitData("com.obroto.bestvpn.bestvpn", "phone", "DE", "de", "", listOf())).blockingGet().chat_id
        assertTrue(repository.sendMessage(chatId, "The tunnel drops").blockingGet().success)
        // Empty lists are skipped until the sent message arrives. The timeout fails the test after
        // 10 s instead of leaving it hanging.
        val messages = repository.getMessages(chatId).filter { it.isNotEmpty() }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(listOf("The tunnel drops"), messages.map { it.message })
    }

    @Test
    fun feedbackIsKeptAndPurchaseCheckAnswersUnpaid() {
        val webservice = webservice()
        assertTrue(webservice.feedback(Feedback("me@example.org", "Fast enough")).await() is ApiSuccessResponse)
        // The back end records each feedback body as JSON, so the last one must carry this text.
        assertEquals("Fast enough", standInBackend.feedback.last().get("text").asString)
        // checkPurchase is a suspend call; an unpaid purchase answers with result false.
        assertFalse(runBlocking { webservice.checkPurchase(Purchase("podpiska_year", 1L, "t")) }.result)
    }

    @Test
    fun retrierFallsBackToTheReserveWhenThePrimaryFails() {
        // Port 0 picks a free port, and use closes the socket again, so nothing is listening on
        // that port.
        val closedPort = ServerSocket(0).use { it.localPort }
        // Set before webservice() builds the retrier, which then uses this address as the primary.
        System.setProperty("bestvpn.backend.primary", "https://localhost:$closedPort/")
        val webservice = webservice()
        standInBackend.applySettings()
        // the primary refuses every connection: the third try goes to the reserve, which answers
        assertTrue(runBlocking { webservice.getServerTime() }.endsWith("Z"))
    }

    @Test
    fun primaryRefusesACertificateOfAPinnedAuthorityIssuedForAnotherName() {
        // A CA that may sign only end certificates, set below as the authority the primary client
        // accepts.
        val ca = HeldCertificate.Builder().certificateAuthority(0).build()
        System.setProperty("bestvpn.backend.ca2", ca.certificatePem())
        // Signed by that CA but named for example.org, so the chain is trusted while the host name
        // localhost does not match.
        val other = HeldCertificate.Builder().addSubjectAlternativeName("example.org").signedBy(ca).build()
        val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            // The server presents the leaf certificate together with its CA.
            httpsConfigurator = HttpsConfigurator(HandshakeCertificates.Builder().heldCertificate(other, ca.certificate).build().sslContext())
            // Any request gets 200 with no body (-1); the test only needs the handshake to happen.
            createContext("/") { it.sendResponseHeaders(200, -1); it.close() }
            start()
        }
        try {
            val call = NetworkModule().providePrimaryHttpClient().newCall(Request.Builder().url("https://localhost:${server.address.port}/").build())
            // OkHttp accepts the chain but fails host name verification for localhost, which
            // raises SSLPeerUnverifiedException.
            assertThrows(SSLPeerUnverifiedException::class.java) { call.execute() }
        } finally {
            // Stops the server even when the assertion fails, freeing the port for later tests.
            server.stop(0)
        }
    }
}
