// Stands in for a Samsung (Tizen) TV's remote control servers, part of the stand-in TVs: the secure websocket on port
// 8002 (self-signed certificate) at /api/v2/channels/samsung.remote.control, and HTTP on port 8001 for app launches.
// A remote without a token the TV gave asks the user to allow it (`allow` answers, `prompts` counts the asks):
// allowed, it gets ms.channel.connect with a new token; refused, ms.channel.unauthorized. The TV answers
// ed.installedApp.get with its apps (`appListRequests` counts them) and records the ms.remote.control keys (KEY_*;
// KEY_VOLUP and KEY_VOLDOWN step the volume its DLNA renderer reports) and the ids of the apps launched.
package standin.tv

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalmetix.remotetv.androidtv.AndroidTvProtocol
import com.sun.net.httpserver.HttpServer
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.DefaultSSLWebSocketServerFactory
import org.java_websocket.server.WebSocketServer
import java.net.InetSocketAddress
import java.net.URI
import java.util.Base64
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Constructing the object binds both servers, then waits up to ten seconds for the websocket to
 * report it has started or failed to bind; a bind failure stops the HTTP server and is rethrown
 * from the constructor. Granted tokens live only in this instance's set, so after a new instance
 * is created a remote's old token counts as unknown and brings a new prompt. `allow`, `prompts`
 * and `appListRequests` sit in the companion and are shared by every instance. All websocket
 * replies go through `sender`.
 */
class SamsungTv(private val tv: StandInTv) : AutoCloseable {
    private val tokens: MutableSet<String> = Collections.synchronizedSet(HashSet())
    private val bound = CountDownLatch(1)
    @Volatile private var bindError: Exception? = null

    private val socket = object : WebSocketServer(InetSocketAddress(tv.address, SOCKET_PORT)) {
        override fun onStart() = bound.countDown()

        override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
            val uri = URI(handshake.resourceDescriptor)
            if (uri.path != CHANNEL) return conn.close(1008, "no such channel")
            val query = uri.query.orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
            var token = query["token"]
            if (token == null || token !in tokens) {
                prompts.incrementAndGet()
                val name = String(Base64.getDecoder().decode(query["name"].orEmpty()))
                println("${tv.brand} TV (${tv.address}) asks to allow \"$name\": ${if (allow) "allowed" else "denied"}")
                if (!allow) return sender.send(conn, event("ms.channel.unauthorized", JsonObject()).toString())
                token = UUID.randomUUID().toString().substring(0, 8)
                tokens += token
            }
            sender.send(conn, event("ms.channel.connect", JsonObject().apply { addProperty("id", UUID.randomUUID().toString()); addProperty("token", token) }).toString())
        }

        override fun onMessage(conn: WebSocket, message: String) {
            val json = JsonParser.parseString(message).asJsonObject
            val params = json["params"]?.asJsonObject ?: JsonObject()
            when (json["method"]?.asString) {
                "ms.remote.control" -> params["DataOfCmd"]?.asString?.let { tv.record.press(it, "KEY_VOLUP", "KEY_VOLDOWN") }
                "ms.channel.emit" -> if (params["event"]?.asString == "ed.installedApp.get") {
                    appListRequests.incrementAndGet()
                    sender.send(conn, event("ed.installedApp.get", JsonObject().apply { add("data", installedApps()) }).toString())
                }
            }
        }

        override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {}

        override fun onError(conn: WebSocket?, ex: Exception) {
            if (conn != null) return
            bindError = ex
            bound.countDown()
        }
    }

    private val sender: WebSocketSender = WebSocketSender(socket)

    private val http = HttpServer.create(InetSocketAddress(tv.address, HTTP_PORT), 0).apply {
        createContext("/api/v2/applications/") { exchange ->
            try {
                val id = exchange.requestURI.path.removePrefix("/api/v2/applications/")
                if (exchange.requestMethod != "POST" || APPS.none { it.first == id }) return@createContext StandInTv.reply(exchange, 404, "text/plain", "not found")
                tv.record.apps += id
                StandInTv.reply(exchange, 200, "application/json", "{\"ok\":true}")
            } finally {
                exchange.close()
            }
        }
        start()
    }

    init {
        socket.setWebSocketFactory(DefaultSSLWebSocketServerFactory(AndroidTvProtocol.tls(AndroidTvProtocol.newKeyStore("Stand-in Samsung TV"))))
        socket.isReuseAddr = true
        socket.start()
        bound.await(10, TimeUnit.SECONDS)
        bindError?.let { http.stop(0); throw it }
    }

    private fun event(name: String, data: JsonObject) = JsonObject().apply { addProperty("event", name); add("data", data); addProperty("from", "host") }

    private fun installedApps() = JsonArray().apply {
        APPS.forEach { (id, name) -> add(JsonObject().apply { addProperty("appId", id); addProperty("app_type", 2); addProperty("icon", "/opt/share/webappservice/apps_icon/FirstScreen/$id/250x250.png"); addProperty("name", name) }) }
    }

    override fun close() {
        socket.stop(1000)
        sender.close()
        http.stop(0)
    }

    companion object {
        const val SOCKET_PORT = 8002
        const val HTTP_PORT = 8001
        const val CHANNEL = "/api/v2/channels/samsung.remote.control"
        val APPS = listOf("3201907018807" to "Netflix", "111299001912" to "YouTube", "3201910019365" to "Prime Video", "3201606009684" to "Spotify")

        /** The user's answer when the TV asks to allow a new remote. */
        @Volatile var allow = true
        val prompts = AtomicInteger()
        val appListRequests = AtomicInteger()
    }
}
