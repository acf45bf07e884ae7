// Stands in for an LG webOS TV's SSAP websocket server (port 3000), part of the stand-in TVs. Register
// pairs by PIN: the TV shows a PIN (printed, and kept in record.pin), accepts the right one through
// ssap://pairing/setPin and refuses a wrong one; a paired client gets a client-key that registers it
// again without a PIN. App launches and the buttons sent through the pointer input socket are recorded
// (VOLUMEUP/VOLUMEDOWN step the TV's volume).
package standin.tv

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * Runs a Java-WebSocket server on the TV's address and blocks construction until it starts,
 * waiting at most ten seconds and rethrowing a server-level error (one with no connection). Each
 * connection carries a Session. Messages on the random pointer path are read as key:value lines,
 * and all others go as JSON through ssap and request under the WebOsServer lock, which is held
 * whenever the key set and record.pin change. A register without a known key, followed by setPin
 * on that connection, reaches registered, which stores the key and opens launch and pointer-socket
 * requests to that session; replies go through WebSocketSender.
 */
class WebOsServer(private val tv: StandInTv) : AutoCloseable {
    private val clientKeys = mutableSetOf<String>()
    private val pointerPath = "/resources/${UUID.randomUUID().toString().replace("-", "")}/netinput.pointer.sock"
    private val bound = CountDownLatch(1)
    @Volatile private var bindError: Exception? = null

    /** One client's state: its pending register request, and whether it is paired. */
    private class Session(val path: String) {
        var registerId: String? = null
        var registered = false
    }

    private val server = object : WebSocketServer(InetSocketAddress(tv.address, PORT)) {
        override fun onStart() = bound.countDown()

        override fun onOpen(conn: WebSocket, handshake: ClientHandshake) = conn.setAttachment(Session(handshake.resourceDescriptor))

        override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {}

        override fun onError(conn: WebSocket?, ex: Exception) {
            if (conn != null) return
            bindError = ex
            bound.countDown()
        }

        override fun onMessage(conn: WebSocket, message: String) {
            val session = conn.getAttachment<Session>()
            if (session.path == pointerPath) {
                val fields = message.lines().filter { ':' in it }.associate { it.substringBefore(':') to it.substringAfter(':') }
                if (fields["type"] == "button") fields["name"]?.let { tv.record.press(it, "VOLUMEUP", "VOLUMEDOWN") }
                return
            }
            synchronized(this@WebOsServer) { ssap(conn, session, JsonParser.parseString(message).asJsonObject) }
        }
    }

    private val sender = WebSocketSender(server)

    init {
        server.isReuseAddr = true
        server.start()
        bound.await(10, TimeUnit.SECONDS)
        bindError?.let { throw it }
    }

    private fun ssap(conn: WebSocket, session: Session, message: JsonObject) {
        val id = message["id"]?.asString ?: ""
        val payload = message["payload"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        when (message["type"]?.asString) {
            "register" -> {
                val key = payload["client-key"]?.asString
                if (key != null && key in clientKeys) return registered(conn, session, id, key)
                session.registerId = id
                val pin = "%08d".format(Random.nextInt(100_000_000))
                tv.record.pin = pin
                println("${tv.brand} TV (${tv.address}) shows pairing PIN $pin")
                send(conn, "response", id, JsonObject().apply { addProperty("pairingType", "PIN"); addProperty("returnValue", true) })
            }
            "request" -> request(conn, session, id, message["uri"]?.asString ?: "", payload)
            else -> error(conn, id, "400 unknown message type")
        }
    }

    private fun request(conn: WebSocket, session: Session, id: String, uri: String, payload: JsonObject) {
        if (uri == "ssap://pairing/setPin") {
            val registerId = session.registerId
            if (registerId == null || tv.record.pin == null || payload["pin"]?.asString != tv.record.pin) return error(conn, id, "401 wrong PIN")
            ok(conn, id, JsonObject())
            tv.record.pin = null
            return registered(conn, session, registerId, UUID.randomUUID().toString())
        }
        if (!session.registered) return error(conn, id, "401 insufficient permissions")
        when (uri) {
            "ssap://system.launcher/launch" -> {
                val appId = payload["id"]?.asString
                if (appId !in INSTALLED_APPS) return error(conn, id, "404 no such app: $appId")
                tv.record.apps += appId!!
                ok(conn, id, JsonObject().apply { addProperty("id", appId); addProperty("sessionId", UUID.randomUUID().toString()) })
            }
            "ssap://com.webos.service.networkinput/getPointerInputSocket" ->
                ok(conn, id, JsonObject().apply { addProperty("socketPath", "ws://${tv.address}:$PORT$pointerPath") })
            else -> error(conn, id, "404 no such service or method")
        }
    }

    private fun registered(conn: WebSocket, session: Session, id: String, key: String) {
        clientKeys += key
        session.registered = true
        session.registerId = null
        send(conn, "registered", id, JsonObject().apply { addProperty("client-key", key) })
    }

    private fun ok(conn: WebSocket, id: String, payload: JsonObject) =
        send(conn, "response", id, payload.apply { addProperty("returnValue", true) })

    private fun error(conn: WebSocket, id: String, error: String) {
        sender.send(conn, JsonObject().apply { addProperty("type", "error"); addProperty("id", id); addProperty("error", error); add("payload", JsonObject()) }.toString())
    }

    private fun send(conn: WebSocket, type: String, id: String, payload: JsonObject) {
        sender.send(conn, JsonObject().apply { addProperty("type", type); addProperty("id", id); add("payload", payload) }.toString())
    }

    override fun close() {
        server.stop(1000)
        sender.close()
    }

    companion object {
        const val PORT = 3000
        val INSTALLED_APPS = listOf("netflix", "youtube.leanback.v4", "hulu")
    }
}
