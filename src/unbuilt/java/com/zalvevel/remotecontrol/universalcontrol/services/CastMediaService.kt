package com.zalvevel.remotecontrol.universalcontrol.services

import android.app.Service
import app.cast2.FileRangeServer
import model.MediaModel
import yg.ClientHandler
import yg.HttpServer
import yg.ServerRunnable
import java.net.ServerSocket
import java.util.logging.Level

/**
 * Out of the build: the steps of the built CastMediaService.castMedia
 * (src/main/java/com/zalvevel/remotecontrol/universalcontrol/services/CastMediaService.kt) that the first commit
 * inlined from the HTTP server library (NanoHTTPD under the name yg.HttpServer): stopping the old server, starting
 * the new one and reading its port. They reach NanoHTTPD's private members (its server socket, listener thread,
 * client handlers' streams, ServerRunnable's bind state, safeClose, LOG), which the served NanoHTTPD keeps private;
 * the built method calls NanoHTTPD's own stop(), start() and getListeningPort(), which run these steps. The lines
 * stand as in the first commit; "..." marks built code left out here.
 */
class CastMediaService : Service() {

    fun castMedia(media: MediaModel) {
        // ...
        val session = getCastSession()

        if (session != null) {
            // ...
            // Stop the previous local media server and close its connections
            val oldServer = session.server
            // Failures while stopping the old server are logged, not rethrown, so a new server is
            // still started.
            try {
                HttpServer.safeClose(oldServer.serverSocket)
                val asyncRunner = oldServer.asyncRunner
                // Iterates over a copy so the live handler list can change while connections are
                // closed.
                for (handler in ArrayList(asyncRunner.c as List<*>)) {
                    val clientHandler = handler as ClientHandler
                    HttpServer.safeClose(clientHandler.inputStream)
                    HttpServer.safeClose(clientHandler.acceptSocket)
                }
                oldServer.listenerThread?.join()
            } catch (e: Exception) {
                HttpServer.LOG.log(Level.SEVERE, "Could not stop all connections", e)
            }
            // ...

            // Start a new local media server
            val newServer = FileRangeServer()
            session.server = newServer
            val serverSocket = ServerSocket()
            newServer.serverSocket = serverSocket
            serverSocket.reuseAddress = true
            val serverRunnable = ServerRunnable(newServer)
            val listenerThread = Thread(serverRunnable)
            newServer.listenerThread = listenerThread
            // Daemon thread, so it does not keep the process alive on its own.
            listenerThread.isDaemon = true
            listenerThread.name = "NanoHttpd Main Listener"
            listenerThread.start()
            // Polls every 10 ms until the listener reports bound or failed; a bind failure is
            // rethrown on the calling thread.
            while (!serverRunnable.hasBound && serverRunnable.bindException == null) {
                try {
                    Thread.sleep(10L)
                } catch (e: Throwable) {
                }
            }
            val bindException = serverRunnable.bindException
            if (bindException != null) {
                throw bindException
            }
            // ...

            if (hostAddress != null) {
                val currentServer: HttpServer = session.server
                val listeningPort =
                    if (currentServer.serverSocket == null) -1 else currentServer.serverSocket.localPort
                // ...
            }
        }
    }
}
