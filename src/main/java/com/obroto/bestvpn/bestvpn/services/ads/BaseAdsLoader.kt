/*
 * Keeps up to three loaded ads ready in a bounded queue, refilling it through the subclass's
 * loadAdInstance and expiring ads after a set lifetime. Subclasses start loads and report back
 * through successLoaded, failLoad or loadCanceled, each of which balances the in-flight count that
 * loadAdInstanceStart raised. execLoadProcess decides how many loads to start from the queue size,
 * in-flight count, error count and a doubling back-off window. It runs on the network executor at
 * start, every ten seconds from a timer, and around each retrieval. Callers take ads with
 * getAdsInstance or getAdsInstanceNow, which throw InterruptedException when no fresh ad is
 * available.
 */
package com.obroto.bestvpn.bestvpn.services.ads

import android.os.Bundle
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.services.LogService
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

abstract class BaseAdsLoader<T>(protected val appExecutors: AppExecutors, private val logService: LogService, private val name:String) : AdsLoader<T> {

    /**
     * Runs onPoll after a poll only when an element was actually taken, so an empty or timed-out
     * poll that returns null triggers nothing.
     */
    class QueueWithCallbacks<T>(capacity: Int, private val onPoll: () -> Unit) : ArrayBlockingQueue<T>(capacity) {
        override fun poll(): T? {
            val result = super.poll()
            if (result != null)
                (onPoll)()
            return result
        }

        override fun poll(timeout: Long, unit: TimeUnit): T? {
            val result = super.poll(timeout, unit)
            if (result != null)
                (onPoll)()
            return result
        }

        override val size: Int
            get() = super.size
    }

    private val TAG = "BaseAdsLoader"

    private val numMilliSecondsPerMinute = 60*1000L
    private val numMilliSecondsPerSecond = 1000L
    private val errorWaitMillis = 10 * numMilliSecondsPerSecond
    /**
     * Upper bound on queued plus in-flight ads; subclasses overwrite it in their initializers, and
     * a value of 0 makes execLoadProcess start nothing.
     */
    var MAX_LOAD_PROCESS_COUNT = 3
    /**
     * Ad lifetime; 60 minutes gives 60 * 60000 = 3,600,000 ms before loadTimeExceded reports true.
     */
    var MAX_ADS_LIVE_TIME_MINUTES = 60

    /**
     * Loads started but not yet reported; raised by loadAdInstanceStart and lowered by
     * successLoaded, failLoad or loadCanceled.
     */
    private val loadProcessCount = AtomicInteger(0)
    /**
     * While nonzero, execLoadProcess starts nothing; failLoad adds one and each timer tick's
     * decrementErrors removes one without going below zero.
     */
    private val loadErrorCount = AtomicInteger(0)
    /**
     * Together with errorWaitMillisAtomic this defines the back-off window: no loads before
     * errorTime plus the wait, and both are zero after a success, so the window is open.
     */
    private val errorTime = AtomicLong(0)
    private val errorWaitMillisAtomic = AtomicLong(0)

    private val timer = Timer()
    /**
     * Capacity 3 matches the default MAX_LOAD_PROCESS_COUNT; successLoaded uses offer, which
     * returns at once instead of blocking when three ads are already queued.
     */
    private val adQueue: ArrayBlockingQueue<AdsLoader.AdInstance<T>> = ArrayBlockingQueue<AdsLoader.AdInstance<T>>(3)
    private var adExtra: Bundle = Bundle()

    // This first load can reach a subclass's loadAdInstance before the subclass's constructor has
    // run, so subclasses use this class's appExecutors, not a field of their own.
    init {
        appExecutors.networkIO()
            .execute {
                execLoadProcess()
                // every 10 seconds: top up the queue, forgive one error, drop an expired ad
                timer.scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        appExecutors.networkIO()
                            .execute {
                                execLoadProcess()
                                decrementErrors()
                                checkAdLoadTime()
                            }
                    }
                }, 10000, 10000)
            }
    }

    /**
     * Queues the ad stamped with the current time, releases one in-flight slot and clears the
     * back-off so the next execLoadProcess may start loads at once.
     */
    fun successLoaded(interstitialAd: T) {
        val time = Date().time
        adQueue.offer(AdsLoader.AdInstance<T>(interstitialAd, time))
        loadProcessCount.decrementAndGet()
        errorWaitMillisAtomic.set(0L)
        errorTime.set(0L)
        logService.logEvent(String.format("ad_%s_loader_loaded", name))
    }

    @Throws(InterruptedException::class)
    private fun checkAdInstance(v: AdsLoader.AdInstance<T>?) {
        if (v == null) {
            throw InterruptedException();
        } else {
            if (loadTimeExceded(v.loadTime)) {
                throw InterruptedException()
            }
        }
    }

    /**
     * Drops only the oldest ad and only when the queue is full, freeing one slot per tick for a
     * fresh load; stale ads in a partly filled queue stay until a retrieval rejects them.
     */
    internal fun checkAdLoadTime() {
        if (adQueue.size < 3) return
        val obj = adQueue.peek() ?: return
        if (loadTimeExceded(obj.loadTime)) {
            adQueue.remove(obj)
        }
    }

    internal fun decrementErrors() {
        if (loadErrorCount.get() > 0) loadErrorCount.decrementAndGet()
    }

    /**
     * Starts enough loads to bring queued plus in-flight up to MAX_LOAD_PROCESS_COUNT, but only
     * once the back-off window has passed and the error count is zero. Example: one queued ad and
     * one in-flight load with limit 3 give needToLoad 2, so the loop starts one load.
     */
    internal fun execLoadProcess() {
        if (errorTime.get() + errorWaitMillisAtomic.get() > Date().time) return
        val needToLoad = adQueue.size + loadProcessCount.get()
        if ((needToLoad >= MAX_LOAD_PROCESS_COUNT) || (loadErrorCount.get() != 0)) return
        for (i in needToLoad until MAX_LOAD_PROCESS_COUNT) {
            loadAdInstanceStart()
        }
    }

    private fun loadTimeExceded(loadTime: Long): Boolean {
        val time = Date().time
        return (time - loadTime) >= (numMilliSecondsPerMinute * MAX_ADS_LIVE_TIME_MINUTES)
    }

    /**
     * Stops the refill timer; ads already in the queue are left as they are.
     */
    override fun destroy() {
        timer.cancel()
    }

    /**
     * Releases the in-flight slot, counts an error and restarts the back-off window from now, then
     * logs the code and message. Successive failures give waits of 10, 20, 40, 80, 160 and then
     * 300 seconds until a success resets the wait to zero.
     */
    fun failLoad(code: Int, message: String) {
        loadProcessCount.decrementAndGet()
        loadErrorCount.incrementAndGet()
        // wait time doubles with each failure, capped at 300 seconds
        var finalErrorWait = errorWaitMillisAtomic.get()
        finalErrorWait = if (finalErrorWait == 0L) {
            errorWaitMillis
        } else {
            finalErrorWait * 2
        }
        if (finalErrorWait > 300 * numMilliSecondsPerSecond) {
            finalErrorWait = 300 * numMilliSecondsPerSecond
        }
        errorWaitMillisAtomic.set(finalErrorWait)
        errorTime.set(Date().time)
        val mp: Bundle = Bundle()
        mp.putInt("code", code)
        mp.putString("message", message)
        logService.analyticLog(String.format("ad_%s_loader_failed", name), mp)
    }

    /**
     * Must start one asynchronous load that ends in exactly one of successLoaded, failLoad or
     * loadCanceled; otherwise the in-flight count stays raised and keeps refills from starting.
     */
    abstract fun loadAdInstance()

    @Throws(InterruptedException::class)
    override fun getAdsInstance(timeout: Long, unit: TimeUnit): AdsLoader.AdInstance<T> {
        execLoadProcess()
        val adInstance = adQueue.poll(timeout, unit)
        execLoadProcess()
        checkAdInstance(adInstance)
        return adInstance
    }

    @Throws(InterruptedException::class)
    override fun getAdsInstanceNow(): AdsLoader.AdInstance<T> {
        execLoadProcess()
        val adInstance = adQueue.poll()
        execLoadProcess()
        checkAdInstance(adInstance)
        return adInstance
    }

    /**
     * Counts the load as in flight before calling loadAdInstance, so a result reported
     * synchronously still finds the raised count to lower.
     */
    fun loadAdInstanceStart() {
        loadProcessCount.incrementAndGet()
        loadAdInstance()
    }

    /**
     * Lets a subclass give up on a started load without an error, releasing its slot without
     * touching the error count or back-off.
     */
    fun loadCanceled() {
        loadProcessCount.decrementAndGet()
    }

    override fun setAdExtra(adExtra: Bundle) {
        this.adExtra = adExtra;
    }


}
