// Stand-in for the shadowsocks core (not served): a store of settings kept in memory, which tells its listeners
// of each change.
package z4

import androidx.preference.PreferenceDataStore
import java.util.Collections

class KeyValueStore : PreferenceDataStore() {
    /** The listeners. */
    val b: MutableSet<b_2> = Collections.synchronizedSet(LinkedHashSet())
    private val values = HashMap<String, Any>()

    override fun getString(key: String, defValue: String?): String? = synchronized(values) { values[key] as? String } ?: defValue

    override fun putString(key: String, value: String?) = put(key, value)

    override fun getLong(key: String, defValue: Long): Long = synchronized(values) { values[key] as? Long } ?: defValue

    /** Puts a long. */
    fun f(key: String, value: Long) = put(key, value)

    override fun putLong(key: String, value: Long) = put(key, value)

    /** The stored pairs, read one key at a time. */
    val pairs = Pairs()

    inner class Pairs {
        fun get(key: String): KeyValuePair? = synchronized(values) { values[key] }?.let { KeyValuePair(it) }
    }

    /** One stored value. */
    class KeyValuePair(private val value: Any) {
        /** The value if it is a long, else null. */
        fun a(): Long? = value as? Long
    }

    private fun put(key: String, value: Any?) {
        synchronized(values) { if (value == null) values.remove(key) else values[key] = value }
        synchronized(b) { b.toList() }.forEach { it.onPreferenceDataStoreChanged(this, key) }
    }
}
