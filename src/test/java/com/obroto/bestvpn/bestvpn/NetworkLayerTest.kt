package com.obroto.bestvpn.bestvpn

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroto.bestvpn.bestvpn.di.CacheModule
import com.obroto.bestvpn.bestvpn.di.NetworkModule
import com.obroto.bestvpn.bestvpn.entities.ChatInitData
import com.obroto.bestvpn.bestvpn.entities.Feedback
import com.obroto.bestvpn.bestvpn.entities.Purchase
import com.obroto.bestvpn.bestvpn.repositories.ApiSuccessResponse
import com.obroto.bestvpn.bestvpn.repositories.LocationRepository
import com.obroto.bestvpn.bestvpn.repositories.MessageRepository
import com.obroto.bestvpn.bestvpn.repositories.Status
import com.obroto.bestvpn.bestvpn.services.LogService
import com.sarvarcorp.helpers.Logger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkLayerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val executors = AppExecutors()
    private lateinit var logService: LogService

    @Before
    fun setUp() {
        standInBackend.applySettings()
        bindRoomInvalidationService(app)
        logService = LogService(Logger(app), FirebaseAnalytics.getInstance(app))
    }

    private fun webservice() = NetworkModule().provideWebserviceRetrier(executors, logService)

    private fun <T> LiveData<T>.await(until: (T) -> Boolean): T {
        var value: T? = null
        observeForever { value = it }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { if (until(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value; last was $value")
    }

    @Test
    fun locationListIsFetchedIntoRoom() {
        val db = CacheModule().provideDb(app)
        val repository = LocationRepository(webservice(), db.locationDao(), db.serverDao(), executors)
        val resource = repository.getLocations("list").await { it.status == Status.SUCCESS }
        assertEquals(setOf("Fastest", "Frankfurt"), resource.data!!.map { it.name }.toSet())
        assertEquals(listOf("Frankfurt"), db.locationDao().loadAll("list").await { it.size == 3 }.filter { it.country == "DE" }.map { it.name })
    }

    @Test
    fun chatIsStartedAndItsMessagesListed() {
        val db = CacheModule().provideDb(app)
        val repository = MessageRepository(webservice(), db.messageDao(), executors)
        val chatId = repository.initChat(ChatInitData("com.obroto.bestvpn.bestvpn", "phone", "DE", "de", "", listOf())).blockingGet().chat_id
        assertTrue(repository.sendMessage(chatId, "The tunnel drops").blockingGet().success)
        val messages = repository.getMessages(chatId).filter { it.isNotEmpty() }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(listOf("The tunnel drops"), messages.map { it.message })
    }

    @Test
    fun feedbackIsKeptAndPurchaseCheckAnswersUnpaid() {
        val webservice = webservice()
        assertTrue(webservice.feedback(Feedback("me@example.org", "Fast enough")).await { true } is ApiSuccessResponse)
        assertEquals("Fast enough", standInBackend.feedback.last().get("text").asString)
        assertFalse(runBlocking { webservice.checkPurchase(Purchase("podpiska_year", 1L, "t")) }.result)
    }

    @Test
    fun retrierFallsBackToTheReserveWhenThePrimaryFails() {
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("bestvpn.backend.primary", "https://localhost:$closedPort/")
        val webservice = webservice()
        standInBackend.applySettings()
        // the primary refuses every connection: the third try goes to the reserve, which answers
        assertTrue(runBlocking { webservice.getServerTime() }.endsWith("Z"))
    }
}
