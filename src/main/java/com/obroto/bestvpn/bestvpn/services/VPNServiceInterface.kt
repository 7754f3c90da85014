/*
 * Contract for a VPN backend driven by an activity: it takes permission results, binds and unbinds
 * the service, and handles connect, disconnect and repair requests. State, status text, remote IP,
 * duration and traffic are published as Flows.
 */
package com.obroto.bestvpn.bestvpn.services

import android.app.Activity
import android.content.Intent

import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment

import kotlinx.coroutines.flow.Flow

interface VPNServiceInterface {

    fun onActivityResult(
        mainActivity: MainActivity, requestCode: Int, resultCode: Int, data: Intent?
    )

    fun fixConnection()

    fun init(activity: Activity)

    fun connect(activity: MainActivity)

    fun disconnect()

    fun bindService(mainActivity: MainActivity)

    fun unbindService(mainActivity: MainActivity)

    fun initConnect()

    fun initDisconnect()

    val state: Flow<HomeFragment.ConnectionState>

    val stateText: Flow<String>

    suspend fun extendVPNConnect(activity: Activity)

    val remoteIP: Flow<String>

    val connectDuration: Flow<Long>

    val connectBytes: Flow<ConnectBytes>

    /**
     * Holds four mutable Long counters, all defaulting to 0, so an instance built with no
     * arguments reports no traffic.
     */
    class ConnectBytes(var inBytes: Long = 0,var outBytes: Long = 0,var inDiff: Long = 0,var outDiff: Long = 0)
}
