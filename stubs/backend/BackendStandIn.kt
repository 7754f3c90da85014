// Stand-in for the app's back end (the real one can't be had): a small server on this machine that
// serves every path of services/Webservice.kt and services/SubscriptionWebservice.kt that the app
// calls, with the entities' request and response shapes. Locations, servers, configs and plans come
// from stubs/backend/backend-data.json; chats, messages, feedback, logs, purchase checks, devices,
// invoices and subscription choices are kept in memory. As a billing stand-in it answers unpaid: no
// purchase check passes and no device is ever premium.
//
// The primary back end is HTTPS with a certificate that a CA made at start signs (the app pins that
// CA); the reserve is plain HTTP. start() sets the system properties (bestvpn.backend.*) that the
// app reads for its back-end settings.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/**
 * start signs a localhost certificate with ca and binds the HTTPS primary and the HTTP reserve to
 * the loopback address, so primaryUrl, reserveUrl and applySettings can be used only after start,
 * since they read the started servers. Both servers send each /api/open/ request to route, which
 * matches the path segments and passes any path it does not know to subscription. There, every
 * route except device creation and the plan list needs the X-Device-Token of a created device, or
 * the answer is 403. Any exception thrown while answering becomes a bare 500.
 */
class BackendStandIn(dataFile: File = File(System.getProperty("bestvpn.backend.data", "stubs/backend/backend-data.json"))) {
    private val gson: Gson = Gson()
    private val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val locations = data.getAsJsonArray("locations").map { it.asJsonObject }

    /** What the back end keeps: each is read back by a later request. */
    val chats = mutableMapOf<String, MutableList<JsonObject>>()
    val feedback = CopyOnWriteArrayList<JsonObject>()
    val logs = CopyOnWriteArrayList<String>()
    val purchaseChecks = CopyOnWriteArrayList<JsonObject>()
    val devices = mutableMapOf<String, Device>()
    private val nextInvoice = AtomicLong(1)

    class Device(val create: JsonObject) {
        var period = "month"
        var canceled = false
        val invoices = mutableListOf<JsonObject>()
    }

    private val ca = HeldCertificate.Builder().certificateAuthority(0).commonName("stand-in CA").build()
    private val spareCa = HeldCertificate.Builder().certificateAuthority(0).commonName("stand-in spare CA").build()
    private val loopback = InetAddress.getLoopbackAddress()
    private var primary: HttpsServer? = null
    private var reserve: HttpServer? = null

    val primaryUrl get() = "https://localhost:${primary!!.address.port}/"
    val reserveUrl get() = "http://localhost:${reserve!!.address.port}/"

    fun start(primaryPort: Int = 0, reservePort: Int = 0): BackendStandIn {
        val serverCertificate = HeldCertificate.Builder().addSubjectAlternativeName("localhost").signedBy(ca).build()
        val tls = HandshakeCertificates.Builder().heldCertificate(serverCertificate, ca.certificate).build()
        primary = HttpsServer.create(InetSocketAddress(loopback, primaryPort), 0).also {
            it.httpsConfigurator = HttpsConfigurator(tls.sslContext())
            serve(it)
        }
        reserve = HttpServer.create(InetSocketAddress(loopback, reservePort), 0).also { serve(it) }
        applySettings()
        return this
    }

    fun stop() {
        primary?.stop(0)
        reserve?.stop(0)
    }

    /** The app's back-end settings, pointed at this server. */
    fun applySettings() {
        System.setProperty("bestvpn.backend.primary", primaryUrl)
        System.setProperty("bestvpn.backend.primary.host", "localhost")
        System.setProperty("bestvpn.backend.reserve", reserveUrl)
        System.setProperty("bestvpn.backend.reserve.host", "localhost")
        System.setProperty("bestvpn.backend.ca1", ca.certificatePem())
        System.setProperty("bestvpn.backend.ca2", spareCa.certificatePem())
        System.setProperty("bestvpn.backend.fallback", loopback.hostAddress)
    }

    private fun serve(server: HttpServer) {
        server.createContext("/api/open/") { exchange ->
            try {
                val (status, body) = route(exchange)
                val bytes = body.toByteArray()
                exchange.responseHeaders.add("Content-Type", if (body.startsWith("{") || body.startsWith("[")) "application/json" else "text/plain")
                exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            } catch (e: Exception) {
                e.printStackTrace()
                exchange.sendResponseHeaders(500, -1)
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }.associate {
            val (k, v) = it.split("=", limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    private fun json(o: Any) = 200 to gson.toJson(o)

    private fun route(exchange: HttpExchange): Pair<Int, String> {
        val path = exchange.requestURI.path.removePrefix("/api/open/").trimEnd('/').split("/")
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val post = exchange.requestMethod == "POST"
        val token = exchange.requestHeaders.getFirst("X-Device-Token")
        return when {
            path == listOf("connect", "getip") -> 200 to exchange.remoteAddress.address.hostAddress
            path == listOf("server", "time") -> 200 to Instant.now().toString()
            path == listOf("feedback") && post -> {
                feedback.add(JsonParser.parseString(body).asJsonObject)
                json(mapOf("success" to true))
            }
            path == listOf("v1", "log", "send") && post -> {
                logs.add(body)
                json(mapOf("success" to true))
            }
            path == listOf("billing", "checkpurchase") && post -> {
                purchaseChecks.add(JsonParser.parseString(body).asJsonObject)
                json(mapOf("result" to false, "expiries" to 0))
            }
            path == listOf("v1", "chat", "init") && post -> {
                val chatId = UUID.randomUUID().toString()
                synchronized(chats) { chats[chatId] = mutableListOf() }
                json(mapOf("chat_id" to chatId))
            }
            path == listOf("v1", "chat", "send") && post -> {
                val message = JsonParser.parseString(body).asJsonObject
                val chat = synchronized(chats) { chats[message.get("chat_id").asString] } ?: return 404 to ""
                synchronized(chat) {
                    chat.add(JsonObject().apply {
                        addProperty("id", "%06d".format(chat.size + 1))
                        addProperty("message", message.get("message").asString)
                        addProperty("from", "user")
                    })
                }
                json(mapOf("success" to true))
            }
            path == listOf("v1", "chat", "messages") -> {
                val chat = synchronized(chats) { chats[query(exchange)["chat_id"]] } ?: return 404 to ""
                json(mapOf("messages" to synchronized(chat) { chat.toList() }))
            }
            path.size == 3 && path[0] == "servers" && path[1] == "location" ->
                data.getAsJsonArray("servers").firstOrNull { it.asJsonObject.get("ip").asString == path[2] }
                    ?.let { json(it) } ?: (404 to "")
            path.size == 2 && path[0] == "configs" -> json(locations(path[1]))
            path.size == 3 && path[0] == "configs" -> location(path[1], path[2])?.let { json(it) } ?: (404 to "")
            path.size == 4 && path[0] == "configs" && path[3] == "auth" && post -> {
                val user = JsonParser.parseString(body).asJsonObject
                if (user.get("uid")?.asString.isNullOrEmpty() || user.get("token")?.asString.isNullOrEmpty()) 403 to ""
                else config("openvpn", path[1], path[2], null)
            }
            path.size == 6 && path[0] == "configs" && path[1] == "v2" && path[4] == "static" && path[5] == "reserv" ->
                config("openvpn", path[2], path[3], null)
            path.size == 4 && path[0] == "configs" && path[1] == "v2" -> config("openvpn", path[2], path[3], null)
            path.size == 4 && path[0] == "configs" && path[1] == "v2-wstun" -> config("openvpn", path[2], path[3], null)
            path.size == 5 && path[0] == "wg" && path[1] == "configs" ->
                config(if (path[2] == "v2-wstun") "wireguard-wstun" else "wireguard", path[3], path[4], query(exchange)["skip_ids"])
            path.size == 5 && path[0] == "ss" && path[1] == "configs" -> config("shadowsocks", path[3], path[4], query(exchange)["skip_ids"])
            else -> subscription(path, body, token, post)
        }
    }

    private fun tierAllows(location: JsonObject, type: String) =
        location.get("active")?.asBoolean == true && location.get(type)?.asBoolean == true

    private fun publicView(location: JsonObject) = location.deepCopy().apply { remove("configs") }

    private fun locations(type: String): JsonArray = JsonArray().apply {
        locations.filter { tierAllows(it, type) }.forEach { add(publicView(it)) }
    }

    /** The location [id], when the tier [type] may use it. */
    private fun find(id: String, type: String) = locations.firstOrNull { it.get("id").asString == id && tierAllows(it, type) }

    private fun location(id: String, type: String): JsonObject? = find(id, type)?.let { publicView(it) }

    /**
     * A location's config for one protocol: the first of its server instances that skip_ids
     * doesn't name, or the first again once skip_ids names them all (the skipping starts over).
     * The answer's instanceIds is the list to skip next time, this one included.
     */
    private fun config(protocol: String, id: String, type: String, skipIds: String?): Pair<Int, String> {
        val location = find(id, type) ?: return 404 to ""
        val instances = location.getAsJsonObject("configs")?.getAsJsonArray(protocol)?.map { it.asJsonObject } ?: return 404 to ""
        val named = skipIds.orEmpty().split(",").filter { it.isNotEmpty() }
        val skipped = if (instances.all { it.get("instance").asString in named }) emptyList() else named
        val instance = instances.firstOrNull { it.get("instance").asString !in skipped } ?: return 404 to ""
        return json(publicView(location).apply {
            addProperty("text", instance.get("text").asString)
            addProperty("instanceIds", (skipped + instance.get("instance").asString).joinToString(","))
        })
    }

    private fun subscription(path: List<String>, body: String, token: String?, post: Boolean): Pair<Int, String> {
        val route = path.joinToString("/")
        if (route == "v1/device/create" && post) {
            val create = JsonParser.parseString(body).asJsonObject
            val deviceToken = UUID.randomUUID().toString()
            synchronized(devices) { devices[deviceToken] = Device(create) }
            return json(mapOf("device_token" to deviceToken))
        }
        if (route == "v1/subscription/list") return json(mapOf("items" to data.getAsJsonArray("plans")))
        val device = synchronized(devices) { devices[token] } ?: return 403 to ""
        return when (route) {
            "v1/device/premium" -> json(JsonObject().apply {
                addProperty("premium_type", "free")
                addProperty("premium_period", device.period)
                addProperty("is_canceled", device.canceled)
                addProperty("is_restore_available", false)
                addProperty("is_trial_available", false)
                addProperty("premium_expire", Instant.EPOCH.toString())
                val last = device.invoices.lastOrNull()
                addProperty("status", if (last == null) "none" else "payment_failed")
                addProperty("fail_reason", last?.get("fail_reason")?.asString ?: "")
                addProperty("fail_invoice_id", last?.get("id")?.asLong ?: 0)
            })
            "v1/pay/start", "v2/pay/start" -> {
                val pay = JsonParser.parseString(body).asJsonObject
                val invoice = JsonObject().apply {
                    addProperty("id", nextInvoice.getAndIncrement())
                    addProperty("date", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
                    addProperty("sum", pay.get("amount").asString.toDoubleOrNull() ?: 0.0)
                    addProperty("period", pay.get("period")?.asString)
                    addProperty("status", "pending")
                    addProperty("fail_reason", "")
                }
                synchronized(device) { device.invoices.add(invoice) }
                json(mapOf("pay_url" to "${primaryUrl}pay/${invoice.get("id").asLong}", "invoice_id" to invoice.get("id").asLong, "fail_reason" to ""))
            }
            "v1/subscription/change" -> {
                device.period = JsonParser.parseString(body).asJsonObject.get("period")?.asString ?: device.period
                device.canceled = false
                json(mapOf("success" to true))
            }
            "v1/subscription/cancel" -> {
                device.canceled = true
                json(mapOf("success" to true))
            }
            "v1/invoices" -> json(mapOf("items" to synchronized(device) { device.invoices.toList() }))
            else -> 404 to ""
        }
    }

    companion object {
        /** Runs it by itself: `-Dbestvpn.backend.port=8095` picks the primary's port, the reserve takes the next. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = System.getProperty("bestvpn.backend.port", "8095").toInt()
            val backend = BackendStandIn().start(port, port + 1)
            println("stand-in back end: primary ${backend.primaryUrl}, reserve ${backend.reserveUrl}")
            listOf("primary", "primary.host", "reserve", "reserve.host", "fallback", "ca1", "ca2").forEach {
                println("bestvpn.backend.$it=${System.getProperty("bestvpn.backend.$it")}")
            }
            Thread.currentThread().join()
        }
    }
}
