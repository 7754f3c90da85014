// Stand-in for the shadowsocks core (com.github.shadowsocks, not served): the traffic of the running profile.
package com.github.shadowsocks.aidl

/**
 * @property b upload speed in bytes per second
 * @property c download speed in bytes per second
 * @property d bytes received since the profile connected
 * @property e bytes sent since the profile connected
 */
class TrafficStats(val b: Long, val c: Long, val d: Long, val e: Long)
