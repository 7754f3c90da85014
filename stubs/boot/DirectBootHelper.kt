// Stand-in for a piece of the shadowsocks core's start (not served), inlined in MyApplication: once the user has
// unlocked the device, the core moves the traffic counted in device storage into its profiles. The stand-in core
// keeps its profiles and counters in memory only, so there is nothing to move.
package boot

object DirectBootHelper {
    fun onUserUnlocked() {}
}
