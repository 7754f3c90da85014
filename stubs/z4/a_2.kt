// Stand-in for the shadowsocks core (not served): the core's settings.
package z4

object a_2 {
    /** The store that the app and the service share. */
    val b = KeyValueStore()

    /** How the service runs: "vpn" unless "serviceMode" is set. */
    fun f(): String = b.getString("serviceMode", "vpn") ?: "vpn"
}
