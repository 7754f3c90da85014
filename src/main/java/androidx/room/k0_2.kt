package androidx.room

import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineContext.Element] without state of its own, looked up by its key.
 */
class k0_2 : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<k0_2>


    /**
     * Every instance returns the one Key, so a context holds at most one.
     */
    override val key: CoroutineContext.Key<k0_2>
        get() = Key
}
