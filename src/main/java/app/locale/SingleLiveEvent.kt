/*
 * Delivers each value set on this LiveData once. setValue raises a pending flag, and the wrapped
 * observer forwards a change only if it atomically clears that flag.
 */
package app.locale

import android.util.Log
import androidx.lifecycle.LifecycleOwner as c0_2
import androidx.lifecycle.MutableLiveData as l0_2
import androidx.lifecycle.Observer as m0_2
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : l0_2<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: c0_2, observer: m0_2<in T>) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                // Only the first observer to clear the flag gets the value; the warning above
                // covers the others.
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
}
