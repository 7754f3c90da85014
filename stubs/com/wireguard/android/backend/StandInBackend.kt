// Stand-in for the served GoBackend, whose native wg-go library cannot load on this host. It sits in the
// library's package to build Statistics. The tunnel device is a plain stand-in: bringing a tunnel up checks
// the config, the VPN permission and that every peer endpoint resolves, then tells the tunnel it is UP; the
// statistics give the first peer this app's byte counters (TrafficStats) since then.
package com.wireguard.android.backend

import android.content.Context
import android.net.TrafficStats
import android.net.VpnService
import android.os.Process
import com.wireguard.config.Config

class StandInBackend(private val context: Context) : Backend {
    private var current: Tunnel? = null
    private var config: Config? = null
    private var upSince = 0L
    private var rxBase = 0L
    private var txBase = 0L

    @Synchronized
    override fun getRunningTunnelNames(): Set<String> = current?.let { setOf(it.name) } ?: emptySet()

    @Synchronized
    override fun getState(tunnel: Tunnel): Tunnel.State = if (tunnel === current) Tunnel.State.UP else Tunnel.State.DOWN

    @Synchronized
    override fun getStatistics(tunnel: Tunnel): Statistics {
        val stats = Statistics()
        val peer = config?.peers?.firstOrNull()
        if (tunnel === current && peer != null) {
            stats.add(peer.publicKey, uidBytes(true) - rxBase, uidBytes(false) - txBase, upSince)
        }
        return stats
    }

    override fun getVersion(): String = "stand-in"

    override fun isAlwaysOn(): Boolean = false

    override fun isLockdownEnabled(): Boolean = false

    @Synchronized
    override fun setState(tunnel: Tunnel, state: Tunnel.State, config: Config?): Tunnel.State {
        val up = if (state == Tunnel.State.TOGGLE) tunnel !== current else state == Tunnel.State.UP
        if (!up) {
            if (tunnel === current) down(tunnel)
            return Tunnel.State.DOWN
        }
        if (config == null) throw BackendException(BackendException.Reason.TUNNEL_MISSING_CONFIG)
        if (VpnService.prepare(context) != null) throw BackendException(BackendException.Reason.VPN_NOT_AUTHORIZED)
        for (peer in config.peers) {
            val endpoint = peer.endpoint.orElse(null) ?: continue
            if (!endpoint.resolved.isPresent) {
                throw BackendException(BackendException.Reason.DNS_RESOLUTION_FAILURE, endpoint.host)
            }
        }
        current?.takeIf { it !== tunnel }?.let { down(it) }
        current = tunnel
        this.config = config
        upSince = System.currentTimeMillis()
        rxBase = uidBytes(true)
        txBase = uidBytes(false)
        tunnel.onStateChange(Tunnel.State.UP)
        return Tunnel.State.UP
    }

    private fun down(tunnel: Tunnel) {
        current = null
        config = null
        tunnel.onStateChange(Tunnel.State.DOWN)
    }

    private fun uidBytes(received: Boolean): Long = maxOf(0L,
        if (received) TrafficStats.getUidRxBytes(Process.myUid()) else TrafficStats.getUidTxBytes(Process.myUid()))
}
