/*
 * One Runnable whose kind picks both the cast applied to target and the action run. A target of
 * the wrong type fails the cast.
 */
package androidx.room

import state.DeferredValue
import app.payment.ui.TelnoTiaViewModel

class n_2(private val target : Any,private val kind:Int): Runnable {
    override fun run() {
        when(kind){
            0->{
                val tracker = target as InvalidationTracker
                // Locking the tracker makes the flag reset and h.d() one step for other code that
                // locks it.
                synchronized(tracker) {
                    tracker.f = false
                    tracker.h.d()
                }
            }
            1->{
                (target as v_2).javaClass
                throw NullPointerException()
            }
            2->{
                val deferred = target as DeferredValue
                // re-publish the current value if an update is still pending
                if (deferred.pending) {
                    deferred.publish(deferred.value, true)
                }
                // Cleared even when nothing was pending.
                deferred.pending = false
            }
            else->{
                (target as TelnoTiaViewModel).task.value = null
            }
        }
    }
}
