// Stands in for an Android TV on the network (a device): the Android TV remote protocol's TLS servers on the pairing
// port 6467 and the remote port 6466 of a loopback address. It shows a pairing code, pairs a remote whose secret
// matches it, and records the keys and app links a paired remote sends; its volume keys step the volume in `record`
// (the TV's, which its DLNA renderer reports).
package standin.tv

import android.view.KeyEvent
import com.google.protobuf.ByteString
import com.google.protobuf.Message
import com.jalmetix.remotetv.androidtv.AndroidTvProtocol
import com.jalmetix.remotetv.androidtv.AndroidTvProtocol.get
import com.jalmetix.remotetv.androidtv.AndroidTvProtocol.has
import com.jalmetix.remotetv.androidtv.AndroidTvProtocol.message
import com.jalmetix.remotetv.androidtv.AndroidTvProtocol.pairingMessage
import com.jalmetix.remotetv.androidtv.AndroidTvProtocol.read
import com.jalmetix.remotetv.androidtv.AndroidTvProtocol.write
import com.jalmetix.remotetv.androidtv.remote.message.RemoteAppLinkLaunchRequest
import com.jalmetix.remotetv.androidtv.remote.message.RemotePingResponse
import java.io.IOException
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.Certificate
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.SSLServerSocket
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread

/**
 * Stands in for an Android TV's remote protocol, with each accepted connection handled on its own
 * daemon thread. The pairing side answers each pairing step in turn. A configuration step draws a
 * fresh random nonce and shows the code as hex: one check byte of the secret followed by the
 * nonce. A secret sent before any configuration, or one that does not match, is recorded as false
 * and the connection ends. A match records true and adds the client certificate to the paired set.
 * The remote side serves only connections whose certificate is in that set: it sends a configure
 * message first, then records keys, pings and app links. `stop` closes the listeners and any open
 * connections.
 */
class AndroidTvServer(private val host: String, private val record: TvRecord = TvRecord()) : AutoCloseable {
    data class KeyPress(val keyCode: Int, val direction: Int)

    /** The code on the TV's screen while a remote pairs, as hex ("A1B2C3"); null before the first pairing. */
    @Volatile var pairingCode: String? = null
        private set

    /** Each pairing's outcome in order: true paired, false refused (wrong secret). */
    val pairings: MutableList<Boolean> = CopyOnWriteArrayList()
    val keys: MutableList<KeyPress> = CopyOnWriteArrayList()
    val appLinks: MutableList<String> = CopyOnWriteArrayList()

    /** The val1 of each ping response a remote sent back. */
    val pings: MutableList<Int> = CopyOnWriteArrayList()

    private val tls = AndroidTvProtocol.tls(AndroidTvProtocol.newKeyStore("Stand-in Android TV"))
    private val paired: MutableSet<Certificate> = Collections.synchronizedSet(HashSet())
    private val servers = CopyOnWriteArrayList<SSLServerSocket>()
    private val connections: MutableSet<SSLSocket> = Collections.synchronizedSet(HashSet())

    fun start() {
        listen(AndroidTvProtocol.PAIRING_PORT, ::pair)
        listen(REMOTE_PORT, ::remote)
    }

    fun stop() {
        servers.forEach { it.close() }
        servers.clear()
        synchronized(connections) { connections.toList() }.forEach { it.close() }
    }

    override fun close() = stop()

    private fun listen(port: Int, handle: (SSLSocket) -> Unit) {
        val server = tls.serverSocketFactory.createServerSocket() as SSLServerSocket
        server.reuseAddress = true
        server.bind(InetSocketAddress(host, port))
        server.needClientAuth = true
        servers += server
        thread(name = "AndroidTvServer:$port", isDaemon = true) {
            while (true) {
                val socket = try { server.accept() as SSLSocket } catch (e: IOException) { break }
                connections += socket
                thread(name = "AndroidTvServer:$port client", isDaemon = true) {
                    try {
                        socket.use(handle)
                    } catch (e: IOException) {
                        // the remote went away
                    } finally {
                        connections -= socket
                    }
                }
            }
        }
    }

    private fun pair(socket: SSLSocket) {
        val client = socket.session.peerCertificates[0]
        val server = socket.session.localCertificates[0]
        var nonce: ByteArray? = null
        while (true) {
            val message = read(socket.inputStream, "PairingMessage") ?: return
            val (field, value) = when {
                message.has("pairing_request") -> "pairing_request_ack" to message("PairingRequestAck", "server_name" to "Stand-in Android TV")
                message.has("pairing_option") -> "pairing_option" to message("PairingOption",
                    "input_encodings" to listOf(message("PairingEncoding", "type" to AndroidTvProtocol.ENCODING_HEXADECIMAL,
                        "symbol_length" to AndroidTvProtocol.CODE_LENGTH)), "preferred_role" to AndroidTvProtocol.ROLE_INPUT)
                message.has("pairing_configuration") -> {
                    val random = ByteArray(AndroidTvProtocol.CODE_LENGTH / 2 - 1).also { SecureRandom().nextBytes(it) }
                    nonce = random
                    val check = AndroidTvProtocol.secret(client, server, random)[0]
                    pairingCode = (byteArrayOf(check) + random).joinToString("") { "%02X".format(it) }
                    println("Stand-in Android TV $host shows pairing code $pairingCode")
                    "pairing_configuration_ack" to message("PairingConfigurationAck")
                }
                message.has("pairing_secret") -> {
                    val secret = ((message["pairing_secret"] as Message)["secret"] as ByteString).toByteArray()
                    val expected = nonce?.let { AndroidTvProtocol.secret(client, server, it) }
                    val right = expected != null && MessageDigest.isEqual(secret, expected)
                    pairings += right
                    if (!right) return write(socket.outputStream, pairingMessage(AndroidTvProtocol.STATUS_BAD_SECRET))
                    paired += client
                    "pairing_secret_ack" to message("PairingSecretAck", "secret" to ByteString.copyFrom(expected))
                }
                else -> return write(socket.outputStream, pairingMessage(AndroidTvProtocol.STATUS_ERROR))
            }
            write(socket.outputStream, pairingMessage(AndroidTvProtocol.STATUS_OK, field, value))
        }
    }

    // A remote the TV has not paired is turned away before any message.
    private fun remote(socket: SSLSocket) {
        if (socket.session.peerCertificates[0] !in paired) return
        val out = socket.outputStream
        write(out, message("RemoteMessage", "remote_configure" to message("RemoteConfigure", "code1" to CODE,
            "device_info" to message("RemoteDeviceInfo", "model" to "Stand-in Android TV", "vendor" to "standin"))))
        while (true) {
            val message = read(socket.inputStream, "RemoteMessage") ?: return
            when {
                message.has("remote_configure") -> write(out, message("RemoteMessage", "remote_set_active" to message("RemoteSetActive")))
                message.has("remote_set_active") -> write(out, message("RemoteMessage", "remote_ping_request" to
                    message("RemotePingRequest", "val1" to pings.size + 1)))
                message.has("remote_ping_response") ->
                    pings += RemotePingResponse.parseFrom((message["remote_ping_response"] as Message).toByteString()).val1
                message.has("remote_ping_request") -> write(out, message("RemoteMessage", "remote_ping_response" to
                    RemotePingResponse.newBuilder().setVal1((message["remote_ping_request"] as Message)["val1"] as Int).build()))
                message.has("remote_key_inject") -> (message["remote_key_inject"] as Message).let {
                    keys += KeyPress(it["key_code"] as Int, it["direction"] as Int)
                    record.stepVolume(it["key_code"] as Int, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN)
                }
                message.has("remote_app_link_launch_request") -> appLinks +=
                    RemoteAppLinkLaunchRequest.parseFrom((message["remote_app_link_launch_request"] as Message).toByteString()).appLink
            }
        }
    }

    private companion object {
        const val REMOTE_PORT = 6466
        const val CODE = 622
    }
}
