// Part of the stand-in TVs: sends on the connections of a Java-WebSocket 1.6.0 server (the Samsung and LG stand-ins).
// That server can lose a write demand: a send from a worker thread that falls between the selector thread's finding
// the send queue empty and its setting the key back to OP_READ waits for the next write. So each send asks that
// server for a write again a moment later.
package standin.tv

import org.java_websocket.WebSocket
import org.java_websocket.server.WebSocketServer
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class WebSocketSender(private val server: WebSocketServer) : AutoCloseable {
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "websocket-write-demand").apply { isDaemon = true } }

    fun send(conn: WebSocket, text: String) {
        conn.send(text)
        timer.schedule({ if (conn.isOpen) server.onWriteDemand(conn) }, 100, TimeUnit.MILLISECONDS)
    }

    override fun close() {
        timer.shutdownNow()
    }
}
