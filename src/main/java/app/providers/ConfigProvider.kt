/*
 * Returns a value picked by type: 0 yields the RemoteConfigManager singleton after passing it to
 * h_2.k, 1 reads a field of source, and any other value unwraps a provider chain.
 */
package app.providers

import com.google.firebase.perf.config.RemoteConfigManager
import app.providers.a_2
import ke.c0_2
import ke.j_2
import vi.c_2
import x9.h_2

class ConfigProvider(val source: Any, val type: Int) : c_2<Any?> {

    override fun get(): Any? {
        // Each branch casts source, so a source that does not match type throws
        // ClassCastException.
        return when (type) {
            0 -> {
                source as a_2
                val instance = RemoteConfigManager.getInstance()
                h_2.k(instance)
                instance
            }
            1 -> {
                source as j_2
                source.s
            }
            else -> {
                source as c0_2
                source.c.get().b().get() as wf.a_2
            }
        }
    }
}
