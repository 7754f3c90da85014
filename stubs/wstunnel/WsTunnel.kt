// Stand-in for wstunnel.WsTunnel (no known artifact): listens on the loopback port it is given and relays each
// connection there to host:port over plain TCP (no WebSocket framing). The callback gets what really happens:
// "wait_connecting" (listening), "connecting"/"connected" per relayed connection, "error" (a message starting
// with "ERROR :: " when the port cannot be opened), and "disconnected" when the listener fails. stop() is silent.
package wstunnel

import android.content.Context
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Collections

class WsTunnel(
    context: Context,
    private val host: String,
    private val port: String,
    private val listenPort: String,
    private val onState: (state: String, msg: String) -> Unit
) : Runnable {
    /** The thread that runs this tunnel, set by the caller before it starts. */
    var thread: Thread? = null

    @Volatile
    private var stopped = false
    private var server: ServerSocket? = null
    private val sockets: MutableSet<Socket> = Collections.synchronizedSet(HashSet())

    override fun run() {
        val listener = try {
            ServerSocket().apply {
                reuseAddress = true
                bind(InetSocketAddress(InetAddress.getLoopbackAddress(), listenPort.toInt()))
            }
        } catch (e: Exception) {
            onState("error", "ERROR :: cannot listen on port $listenPort: ${e.message}")
            return
        }
        synchronized(this) {
            if (stopped) return listener.close()
            server = listener
        }
        onState("wait_connecting", "${listener.inetAddress.hostAddress}:$listenPort")
        try {
            while (true) relay(listener.accept())
        } catch (e: IOException) {
            if (!stopped) onState("disconnected", e.message ?: "")
        } finally {
            listener.close()
        }
    }

    private fun relay(client: Socket) {
        sockets.add(client)
        Thread({
            onState("connecting", "$host:$port")
            val upstream = try {
                dial()
            } catch (e: Exception) {
                onState("error", "cannot reach $host:$port: ${e.message}")
                close(client)
                return@Thread
            }
            sockets.add(upstream)
            onState("connected", "$host:$port")
            val back = Thread { pump(upstream, client) }.apply { start() }
            pump(client, upstream)
            back.join()
        }, "WSTunnelRelay").start()
    }

    /** Tries each address of the host in turn. */
    private fun dial(): Socket {
        var failure: IOException? = null
        for (address in InetAddress.getAllByName(host)) {
            val socket = Socket()
            try {
                socket.connect(InetSocketAddress(address, port.toInt()), 10000)
                return socket
            } catch (e: IOException) {
                socket.close()
                failure = e
            }
        }
        throw failure ?: IOException("no address")
    }

    private fun pump(from: Socket, to: Socket) {
        try {
            from.getInputStream().copyTo(to.getOutputStream())
        } catch (e: IOException) {
            // the other side closed
        } finally {
            close(from)
            close(to)
        }
    }

    private fun close(socket: Socket) {
        sockets.remove(socket)
        try {
            socket.close()
        } catch (e: IOException) {
        }
    }

    /** Closes the listener and every relayed connection; no state is reported for it. */
    fun stop() {
        synchronized(this) {
            stopped = true
            server?.close()
        }
        synchronized(sockets) { sockets.toList() }.forEach { close(it) }
    }
}
