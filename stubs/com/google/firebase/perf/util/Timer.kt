// Stand-in for Firebase Performance Monitoring (see FirebasePerformance.kt): the clock of a network metric.
package com.google.firebase.perf.util

class Timer {
    private var wallMicros = 0L
    private var startNanos = 0L

    init {
        reset()
    }

    fun reset() {
        wallMicros = System.currentTimeMillis() * 1000
        startNanos = System.nanoTime()
    }

    /** wall-clock time of the start, in microseconds */
    val micros: Long get() = wallMicros

    /** time since the start, in microseconds */
    val durationMicros: Long get() = (System.nanoTime() - startNanos) / 1000
}
