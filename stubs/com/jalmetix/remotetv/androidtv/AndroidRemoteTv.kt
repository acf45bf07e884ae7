// Stands in for the Android TV remote library's AndroidRemoteTv (the library is not served): pairs with an Android
// TV over TLS on port 6467 with the code the TV shows, then sends keys and app links as remote messages on the
// remote port (6466), answering the TV's configure, set_active and ping messages.
package com.jalmetix.remotetv.androidtv

import android.content.Context
import android.os.Build
import com.google.protobuf.ByteString
import com.google.protobuf.Message
import com.jalmetix.remotetv.androidtv.AndroidTvProtocol.get
import com.jalmetix.remotetv.androidtv.AndroidTvProtocol.has
import com.jalmetix.remotetv.androidtv.AndroidTvProtocol.message
import com.jalmetix.remotetv.androidtv.AndroidTvProtocol.pairingMessage
import com.jalmetix.remotetv.androidtv.AndroidTvProtocol.read
import com.jalmetix.remotetv.androidtv.AndroidTvProtocol.write
import com.jalmetix.remotetv.androidtv.remote.message.RemoteAppLinkLaunchRequest
import com.jalmetix.remotetv.androidtv.remote.message.RemotePingResponse
import com.jalmetix.remotetv.androidtv.remote.remote_enum.RemoteDirection
import com.jalmetix.remotetv.androidtv.remote.remote_enum.RemoteKeyCode
import com.jalmetix.remotetv.androidtv.util.Utils
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread

/**
 * The listener's callbacks come on the thread that connect starts ("AndroidRemoteTv"); only an error in sending a
 * key or an app link comes on the thread that sends them.
 */
class AndroidRemoteTv(private val context: Context) {
    private val sender = Executors.newSingleThreadExecutor()
    private val secrets = LinkedBlockingQueue<String>()
    @Volatile private var listener: AndroidTvListener? = null
    @Volatile private var pairing: SSLSocket? = null
    @Volatile private var remote: SSLSocket? = null
    @Volatile private var aborted = false

    // This remote's key and certificate, made once and kept in the app's files: the TV knows it again once paired.
    private val tls: SSLContext by lazy {
        val file = File(context.filesDir, "androidtv_remote.p12")
        val store = if (file.exists()) {
            KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, AndroidTvProtocol.PASSWORD) } }
        } else {
            AndroidTvProtocol.newKeyStore("androidtv-remote").also { store ->
                file.outputStream().use { store.store(it, AndroidTvProtocol.PASSWORD) }
            }
        }
        AndroidTvProtocol.tls(store)
    }

    /**
     * Opens the remote connection to [host]:[port]; a TV that does not know this remote yet is paired first on
     * port 6467.
     */
    fun connect(host: String?, port: Int, listener: AndroidTvListener) {
        this.listener = listener
        aborted = false
        thread(name = "AndroidRemoteTv", isDaemon = true) {
            try {
                if (!runRemote(host, port, listener)) {
                    pair(host, listener)
                    listener.onConnectingToRemote()
                    if (!runRemote(host, port, listener)) throw IOException("The TV closed the remote connection")
                }
            } catch (e: Exception) {
                if (!aborted) listener.onError(e.message ?: e.toString())
            }
        }
    }

    /** The code the TV shows, asked for by onSecretRequested. */
    fun sendSecret(code: String) {
        secrets.offer(code)
    }

    fun sendCommand(keyCode: RemoteKeyCode, direction: RemoteDirection) = send(
        "remote_key_inject" to message("RemoteKeyInject", "key_code" to keyCode.value, "direction" to direction.value))

    fun sendAppLinkCommand(appLink: String) =
        send("remote_app_link_launch_request" to RemoteAppLinkLaunchRequest.newBuilder().setAppLink(appLink).build())

    /** Closes the pairing and the remote connection. */
    fun abort() {
        aborted = true
        secrets.offer("")
        pairing?.close()
        remote?.close()
    }

    private fun open(host: String?, port: Int): SSLSocket = (tls.socketFactory.createSocket() as SSLSocket).apply {
        connect(InetSocketAddress(host, port), 10_000)
        startHandshake()
    }

    private fun send(field: Pair<String, Message>) = sender.execute {
        try {
            val socket = remote ?: throw IOException("Not connected to the TV")
            write(socket.outputStream, message("RemoteMessage", field))
        } catch (e: IOException) {
            listener?.onError(e.message)
        }
    }

    /**
     * Answers the TV on the remote port until it closes. False when the TV closes or fails it before its first
     * message, as it does with a remote it has not paired.
     */
    private fun runRemote(host: String?, port: Int, listener: AndroidTvListener): Boolean {
        var heard = false
        var connected = false
        try {
            open(host, port).use { socket ->
                remote = socket
                val out = socket.outputStream
                while (true) {
                    val message = read(socket.inputStream, "RemoteMessage") ?: break
                    heard = true
                    when {
                        message.has("remote_configure") -> write(out, message("RemoteMessage", "remote_configure" to
                            message("RemoteConfigure", "code1" to CODE, "device_info" to message("RemoteDeviceInfo",
                                "model" to Build.MODEL, "vendor" to Build.MANUFACTURER,
                                "package_name" to context.packageName, "app_version" to "1"))))
                        message.has("remote_set_active") -> {
                            write(out, message("RemoteMessage", "remote_set_active" to message("RemoteSetActive", "active" to CODE)))
                            if (!connected) listener.onConnected()
                            connected = true
                        }
                        message.has("remote_ping_request") -> write(out, message("RemoteMessage", "remote_ping_response" to
                            RemotePingResponse.newBuilder().setVal1((message["remote_ping_request"] as Message)["val1"] as Int).build()))
                    }
                }
            }
        } catch (e: IOException) {
            if (!heard) {
                if (aborted) throw e
                return false
            }
        } finally {
            remote = null
        }
        if (connected) listener.onDisconnect()
        return heard
    }

    // Polo pairing: request, options, configuration, then the secret made from the code the TV shows.
    private fun pair(host: String?, listener: AndroidTvListener) = open(host, AndroidTvProtocol.PAIRING_PORT).use { socket ->
        pairing = socket
        listener.onSessionCreated()
        fun exchange(field: String, value: Message) {
            write(socket.outputStream, pairingMessage(AndroidTvProtocol.STATUS_OK, field, value))
            val answer = read(socket.inputStream, "PairingMessage") ?: throw IOException("The TV closed the pairing")
            if (answer["status"] != AndroidTvProtocol.STATUS_OK) throw IOException("The TV refused pairing: status ${answer["status"]}")
        }
        exchange("pairing_request", message("PairingRequest", "service_name" to "atvremote", "client_name" to Build.MODEL))
        val hex = message("PairingEncoding", "type" to AndroidTvProtocol.ENCODING_HEXADECIMAL, "symbol_length" to AndroidTvProtocol.CODE_LENGTH)
        exchange("pairing_option", message("PairingOption", "input_encodings" to listOf(hex), "preferred_role" to AndroidTvProtocol.ROLE_INPUT))
        secrets.clear()
        exchange("pairing_configuration", message("PairingConfiguration", "encoding" to hex, "client_role" to AndroidTvProtocol.ROLE_INPUT))
        listener.onSecretRequested()
        val code = Utils.hexStringToBytes(secrets.take())
        if (aborted) throw IOException("Pairing aborted")
        val secret = AndroidTvProtocol.secret(socket.session.localCertificates[0], socket.session.peerCertificates[0],
            code.copyOfRange(minOf(1, code.size), code.size))
        // The code's first byte is the secret's first byte: a code that does not match is wrong.
        if (code.size != AndroidTvProtocol.CODE_LENGTH / 2 || secret[0] != code[0]) throw IOException("Wrong pairing code")
        exchange("pairing_secret", message("PairingSecret", "secret" to ByteString.copyFrom(secret)))
        pairing = null
        listener.onPaired()
    }

    private companion object {
        const val CODE = 622
    }
}
