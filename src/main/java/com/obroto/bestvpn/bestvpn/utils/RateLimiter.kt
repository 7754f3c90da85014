/*
 * Decides for each key whether enough time has passed to fetch again, and stores the last allowed
 * time for each key under a lock.
 */
package com.obroto.bestvpn.bestvpn.utils

import android.os.SystemClock

import java.util.concurrent.TimeUnit

import androidx.collection.ArrayMap as b_2

class RateLimiter<KEY>(timeout: Int, timeUnit: TimeUnit) {
    private var timestamps = b_2<KEY, Long>()
    private var timeout: Long = 0

    init {
        // For example, 10 minutes becomes 600000 ms.
        this.timeout = timeUnit.toMillis(timeout.toLong())
    }

    @Synchronized
    fun shouldFetch(key: KEY): Boolean {
        val lastFetched = timestamps.getOrDefault(key, null)
        val now = now()
        if (lastFetched == null) {
            timestamps[key] = now
            return true
        }
        // The test is strictly greater, so exactly timeout ms later still returns false, and
        // refused calls leave the stored time unchanged.
        if (now - lastFetched > timeout) {
            timestamps[key] = now
            return true
        }
        return false
    }

    private fun now(): Long {
        return SystemClock.uptimeMillis()
    }

    @Synchronized
    fun reset(key: KEY) {
        // After removal, the next shouldFetch for this key returns true.
        timestamps.remove(key)
    }
}
