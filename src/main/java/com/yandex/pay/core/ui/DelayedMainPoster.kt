/*
 * Posts the runnable to the activity's main looper so that it runs there after the given delay in
 * milliseconds.
 */
package com.yandex.pay.core.ui

import android.os.Handler

internal class DelayedMainPoster(private val activity: MainActivity) : (Long, Runnable) -> Unit {
    override fun invoke(delay: Long, block: Runnable) {
        Handler(activity.mainLooper).postDelayed(block, delay)
    }
}
