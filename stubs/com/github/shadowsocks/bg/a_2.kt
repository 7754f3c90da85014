// Stand-in for the shadowsocks core (com.github.shadowsocks, not served): the shadowsocks service, run in the
// app's own process. The tunnel device is a plain stand-in: starting (in "vpn" mode only with the VPN
// permission) resolves the profile's server; then the service is connected and asks the core's checker
// (s4.b_2.j) whether the tunnel carries traffic, waiting as long as each answer says. The broadcast
// "com.github.shadowsocks.CLOSE" stops it. Each state change goes to every connected callback; traffic reports
// give this app's byte counters (TrafficStats) since the connect.
package com.github.shadowsocks.bg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.database.g_2
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object a_2 {
    /** @property b whether the service can be stopped in this state */
    enum class f(val b: Boolean) { Idle(false), Connecting(true), Connected(true), Stopping(false) }

    /**
     * The server config that the back end sent, as the text to read profiles from. The key set and the bytes
     * beside it are taken as the caller passes them, but this stand-in decrypts nothing.
     */
    fun a(text: String?, keyset: String, associatedData: ByteArray): String = text?.trim().orEmpty()

    private var current = f.Idle
    private var profile: Profile? = null
    private val callbacks = LinkedHashSet<u4.c_2.a_2>()
    private val listeners = HashMap<u4.c_2.a_2, Runnable>()
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private var checks: Job? = null
    private var closeReceiver: Pair<Context, BroadcastReceiver>? = null
    private var rxBase = 0L
    private var txBase = 0L

    private val service = object : u4.a_2 {
        override val state: Int
            get() = synchronized(this@a_2) { current.ordinal }

        override fun U0(cb: u4.c_2.a_2) = synchronized(this@a_2) {
            listeners.remove(cb)?.let { handler.removeCallbacks(it) }
            Unit
        }

        override fun x4(cb: u4.c_2.a_2, timeout: Long) = synchronized(this@a_2) {
            U0(cb)
            if (timeout > 0) {
                val report = TrafficReport(cb, timeout)
                listeners[cb] = report
                handler.postDelayed(report, timeout)
            }
        }
    }

    @Synchronized
    internal fun connect(cb: u4.c_2.a_2): u4.a_2 {
        callbacks.add(cb)
        return service
    }

    @Synchronized
    internal fun disconnect(cb: u4.c_2.a_2) {
        callbacks.remove(cb)
    }

    /** Starts with the profile whose id the public store holds; a running service starts again. */
    @Synchronized
    internal fun start(app: Context) {
        if (current.b) stop(null)
        val started = g_2.a(z4.a_2.b.getLong("profileId", 0)) ?: return change(f.Idle, "no profile to start")
        if (z4.a_2.f() == "vpn" && VpnService.prepare(app) != null) return change(f.Idle, "the VPN permission is not granted")
        profile = started
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = stop(null)
        }
        val filter = IntentFilter("com.github.shadowsocks.CLOSE")
        if (Build.VERSION.SDK_INT >= 33) app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else app.registerReceiver(receiver, filter)
        closeReceiver = app to receiver
        change(f.Connecting)
        Thread({
            val resolved = try {
                InetAddress.getByName(started.d)
                true
            } catch (e: Exception) {
                false
            }
            handler.post { if (resolved) connected(started) else stopIf(started, "cannot resolve ${started.d}") }
        }, "ShadowsocksResolve").start()
    }

    @Synchronized
    private fun connected(started: Profile) {
        if (profile !== started || current != f.Connecting) return
        rxBase = uidBytes(true)
        txBase = uidBytes(false)
        change(f.Connected)
        checks = CoroutineScope(Dispatchers.Main).launch {
            while (true) delay(s4.b_2.j?.checkInternet() ?: break)
        }
    }

    @Synchronized
    private fun stopIf(started: Profile, msg: String) {
        if (profile === started) stop(msg)
    }

    @Synchronized
    private fun stop(msg: String?) {
        if (!current.b) return
        change(f.Stopping)
        checks?.cancel()
        checks = null
        closeReceiver?.let { (context, receiver) -> context.unregisterReceiver(receiver) }
        closeReceiver = null
        change(f.Idle, msg)
        profile = null
    }

    private fun change(state: f, msg: String? = null) {
        current = state
        val name = profile?.c
        callbacks.toList().forEach { it.stateChanged(state, name, msg) }
    }

    private fun uidBytes(received: Boolean): Long = maxOf(0L,
        if (received) android.net.TrafficStats.getUidRxBytes(Process.myUid())
        else android.net.TrafficStats.getUidTxBytes(Process.myUid()))

    private class TrafficReport(val cb: u4.c_2.a_2, val timeout: Long) : Runnable {
        private var lastRx = -1L
        private var lastTx = -1L

        override fun run() {
            synchronized(a_2) {
                val running = profile
                if (current == f.Connected && running != null) {
                    val rx = uidBytes(true) - rxBase
                    val tx = uidBytes(false) - txBase
                    val upSpeed = if (lastTx < 0) 0 else (tx - lastTx) * 1000 / timeout
                    val downSpeed = if (lastRx < 0) 0 else (rx - lastRx) * 1000 / timeout
                    lastRx = rx
                    lastTx = tx
                    cb.trafficUpdated(running.b, TrafficStats(upSpeed, downSpeed, rx, tx))
                } else {
                    lastRx = -1
                    lastTx = -1
                }
            }
            handler.postDelayed(this, timeout)
        }
    }
}
