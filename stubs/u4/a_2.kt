// Stand-in for the shadowsocks core (not served): the service as a connection holds it.
package u4

interface a_2 {
    /** The service state, as the ordinal of com.github.shadowsocks.bg.a_2.f. */
    val state: Int

    /** Stops the traffic reports to this callback. */
    fun U0(cb: c_2.a_2)

    /** Reports the traffic to this callback every timeout milliseconds while connected. */
    fun x4(cb: c_2.a_2, timeout: Long)
}
