/*
 * Returns a value picked by type: 0 yields source.d after passing it to h_2.k, 1 yields source.z,
 * and any other value casts source.c's result to m_2; each branch casts source and throws on a
 * mismatch.
 */
package app.providers

import f5.g_2
import app.providers.a_2
import ke.c0_2
import ke.j_2
import tc.b_2
import vi.c_2
import wf.m_2
import x9.h_2

class ReporterProvider(val source: Any, val type: Int) : c_2<Any?> {

    override fun get(): Any? {
        return when (type) {
            0 -> {
                source as a_2
                val provider: b_2<g_2> = source.d
                h_2.k(provider)
                provider
            }
            1 -> {
                source as j_2
                source.z
            }
            else -> (source as c0_2).c.get() as m_2
        }
    }
}
