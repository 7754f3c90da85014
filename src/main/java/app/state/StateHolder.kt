/*
 * Keeps one shared instance that publishes a config: it stores the config on a lazily created
 * state and, under that state's lock, copies its primary and secondary values onto each
 * subscriber's target.
 */
package app.state

class StateHolder {
    private val lazyState = lazy { ConfigState() }
    val store: StateStore = StateStore()
    fun publish(config: Config2) {
        val value = lazyState.value
        // Snapshot the subscribers and update them under the lock.
        synchronized(value) {
            value.config = config
            val copy = ArrayList(value.subscribers)
            for (item in copy) {
                val target = item.target
                target.primary = config.primary
                target.secondary = config.secondary
            }
        }
    }

    companion object {
        @Volatile
        var instance = StateHolder()
            private set
    }
}
