// Stand-in for the shadowsocks core (not served): what the running service asks whether the tunnel carries traffic.
package s4

interface f {
    /** Checks the connection; returns the milliseconds to wait before the next check. */
    suspend fun checkInternet(): Long
}
