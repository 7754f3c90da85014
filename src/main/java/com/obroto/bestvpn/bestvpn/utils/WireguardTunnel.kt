/*
 * Turns WireGuard backend tunnel callbacks into Kotlin StateFlows that other code collects. The
 * backend calls onStateChange with UP, DOWN or other states, while callers feed
 * onConnectionInfoChange and setConnectState. Every update is emitted from a coroutine launched in
 * the injected scope on defaultDispatcher, so the flows change after the call returns, not during
 * it. UP and DOWN drive internalConnectState, while other states and setConnectState drive
 * connectState, so the two flows can hold different values.
 */
package com.obroto.bestvpn.bestvpn.utils

import com.obroto.bestvpn.bestvpn.services.VPNServiceInterface
import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment
import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WireguardTunnel constructor(
    private val coroutineScope: CoroutineScope,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher
) : Tunnel {
    private val _connectState = MutableStateFlow(HomeFragment.ConnectionState.disconnected)
    private val _connectStateText = MutableStateFlow("disconnected")
    /**
     * Kept apart from _connectState, because only the backend's UP and DOWN callbacks write it.
     */
    private val _internalConnectState = MutableStateFlow(HomeFragment.ConnectionState.disconnected)
    private val _remoteIP = MutableStateFlow("")
    private val _connectDuration = MutableStateFlow(0L)
    private val _connectBytes =
        MutableStateFlow(
            VPNServiceInterface.ConnectBytes(
                0,
                0,
                0,
                0
            )
        )

    // Resets all tunnel state flows to their disconnected defaults.
    fun `constructor`() {
        // _connectStateText is not touched here and keeps its last value.
        coroutineScope.launch(defaultDispatcher) {
            _connectState.emit(HomeFragment.ConnectionState.disconnected)
            _internalConnectState.emit(HomeFragment.ConnectionState.disconnected)
            _remoteIP.emit("")
            _connectDuration.emit(0)
            _connectBytes.emit(
                VPNServiceInterface.ConnectBytes(
                    0,
                    0,
                    0,
                    0
                )
            )
        }
    }


    val connectBytes: StateFlow<VPNServiceInterface.ConnectBytes> = _connectBytes
    val connectDuration: StateFlow<Long> = _connectDuration
    /**
     * Exposed as MutableStateFlow, so collectors can also write it directly instead of going
     * through setConnectState.
     */
    val connectState: MutableStateFlow<HomeFragment.ConnectionState> = _connectState
    val connectStateText: MutableStateFlow<String> = _connectStateText
    /**
     * This is backed by _internalConnectState, which carries the tunnel's UP and DOWN updates.
     */
    val internalConnectState: MutableStateFlow<HomeFragment.ConnectionState> = _internalConnectState
    val remoteIP: StateFlow<String> = _remoteIP

    /**
     * Fixed interface name reported to the WireGuard backend for this tunnel.
     */
    override fun getName(): String {
        return "wg0"
    }

    fun onConnectionInfoChange(
        remoteIPstr: String,
        connDuration: Long,
        bytes: VPNServiceInterface.ConnectBytes
    ) {
        coroutineScope.launch(defaultDispatcher) {
            _remoteIP.emit(remoteIPstr)
            _connectDuration.emit(connDuration)
            _connectBytes.emit(bytes)
        }
    }

    /**
     * The lock covers only launching the coroutine, and the emissions themselves run later on
     * defaultDispatcher.
     */
    @Synchronized
    override fun onStateChange(newState: Tunnel.State) {
        coroutineScope.launch(defaultDispatcher) {
            when (newState) {
                Tunnel.State.UP -> {
                    _internalConnectState.emit(HomeFragment.ConnectionState.connected)
                }

                // A DOWN clears the remote IP, duration and byte counters to the same zero values
                // the fields start with.
                Tunnel.State.DOWN -> {
                    _internalConnectState.emit(HomeFragment.ConnectionState.disconnected)
                    _remoteIP.emit("")
                    _connectDuration.emit(0)
                    _connectBytes.emit(
                        VPNServiceInterface.ConnectBytes(
                            0,
                            0,
                            0,
                            0
                        )
                    )
                }

                else -> {
                    // Any state other than UP or DOWN writes connectState, not
                    // internalConnectState, and marks the connection as connecting.
                    _connectState.emit(HomeFragment.ConnectionState.connecting)
                }
            }
        }
    }

    /**
     * The emission happens in a launched coroutine, so collectors see the new state only after
     * that coroutine runs.
     */
    fun setConnectState(state: HomeFragment.ConnectionState) {
        coroutineScope.launch(defaultDispatcher) {
            _connectState.emit(state)
        }
    }
}
