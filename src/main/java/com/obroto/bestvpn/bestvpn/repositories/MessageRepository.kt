/*
 * Turns the chat webservice into RxJava streams for one chat. A background loop polls the server
 * every five seconds and stores each fetched list through MessageDao. Subscribers receive what the
 * DAO's load stream emits, so the database sits between network and reader. Starting a chat and
 * sending a message are single requests on the network executor, each guarded by a rate limiter
 * that fails fast with RateLimitedException.
 */
package com.obroto.bestvpn.bestvpn.repositories

import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.dao.MessageDao
import com.obroto.bestvpn.bestvpn.di.ActivityScope
import com.obroto.bestvpn.bestvpn.entities.ChatInitData
import com.obroto.bestvpn.bestvpn.entities.InitChatResponse
import com.obroto.bestvpn.bestvpn.entities.Message
import com.obroto.bestvpn.bestvpn.entities.OkResponse
import com.obroto.bestvpn.bestvpn.entities.SendMessage
import com.obroto.bestvpn.bestvpn.services.Webservice
import com.obroto.bestvpn.bestvpn.utils.RateLimiter
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

@ActivityScope
class MessageRepository(
    private val webservice: Webservice,
    private val messageDao: MessageDao,
    private val appExecutors: AppExecutors
) {

    private val sendRateLimit = RateLimiter<String>(5, TimeUnit.SECONDS)
    private val initRateLimit = RateLimiter<String>(5, TimeUnit.MINUTES)

    class RateLimitedException : Exception()

    /**
     * Emits the server's message list about every five seconds until cancelled; each request times
     * out after four seconds, errors are only printed so polling continues, and LATEST keeps just
     * the newest list for a slow consumer.
     */
    private fun getMessageLoop(chatId: String): Flowable<List<Message>> {
        return Flowable.create({ emiter ->
            while (!emiter.isCancelled) {
                webservice.getMessages(chatId)
                    .timeout(4000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.from(appExecutors.networkIO()))
                    .subscribe(
                        { response ->
                            emiter.onNext(response.messages)
                        },
                        {
                            it.printStackTrace()
                        }
                    )
                // The request runs asynchronously on the network executor, so this sleep alone
                // sets the polling interval.
                Thread.sleep(5000)
            }
        }, BackpressureStrategy.LATEST)
    }

    // Polls the server into the local database and emits what the database holds
    fun getMessages(chatId: String?): Flowable<List<Message>> {
        // A null chatId produces a Flowable that never emits or completes.
        return Flowable.create({ emiter ->
            if (chatId == null) return@create
            var disposerWebservice: Disposable? = null
            disposerWebservice = getMessageLoop(chatId)
                .subscribeOn(Schedulers.from(appExecutors.networkIO()))
                .observeOn(Schedulers.from(appExecutors.diskIO()))
                .subscribe(
                    { messageDao.saveAll(it) },
                    { it.printStackTrace() }
                )
            // Subscribers see the DAO's stream rather than server responses, so fetched lists
            // reach them only through the database.
            val disposer = messageDao.load()
                .subscribe(
                    { emiter.onNext(it) },
                    { emiter.onError(it) }
                )
            // Disposing the returned Flowable cancels the poll loop, which stops at its next
            // isCancelled check, and ends the DAO subscription.
            emiter.setDisposable(Disposables.fromAction {
                disposerWebservice?.dispose()
                disposer.dispose()
            })
        }, BackpressureStrategy.LATEST)
    }

    fun initChat(info: ChatInitData): Single<InitChatResponse> {
        if (!initRateLimit.shouldFetch("init")) {
            return Single.error(RateLimitedException())
        }
        // A failed request calls reset on the limiter's key; success leaves the key as shouldFetch
        // set it.
        return Single.fromObservable(webservice.initChat(info).subscribeOn(Schedulers.from(appExecutors.networkIO()))
            .doOnError { initRateLimit.reset("init") })
    }

    fun sendMessage(chatId: String, message: String): Single<OkResponse> {
        if (!sendRateLimit.shouldFetch("send")) {
            return Single.error(RateLimitedException())
        }
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val calendar = Calendar.getInstance()
        // The start date is local time 60 seconds ago in yyyy-MM-dd HH:mm:ss, so a clock at
        // 10:00:30 sends 09:59:30.
        calendar.add(Calendar.SECOND, -60)
        val startDate = dateFormat.format(calendar.time)
        return Single.fromObservable(webservice.sendMessage(SendMessage(chatId, message, startDate)).subscribeOn(Schedulers.from(appExecutors.networkIO()))
            .doOnError { sendRateLimit.reset("send") })
    }
}
