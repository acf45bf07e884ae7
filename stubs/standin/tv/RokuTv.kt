// Stands in for a Roku TV's External Control Protocol (plain HTTP on port 8060), part of the stand-in TVs: it lists
// its apps at GET /query/apps and records the keys (POST /keypress/<key>) and app launches (POST /launch/<id>) it gets;
// the keys VolumeUp and VolumeDown step its volume.
package standin.tv

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class RokuTv(private val tv: StandInTv) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(tv.address, PORT), 0).apply {
        createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        start()
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val post = exchange.requestMethod == "POST"
        when {
            exchange.requestMethod == "GET" && path == "/query/apps" -> StandInTv.reply(exchange, 200, "text/xml; charset=\"utf-8\"", APPS)
            post && path.startsWith("/keypress/") -> tv.record.press(path.removePrefix("/keypress/"), "VolumeUp", "VolumeDown")
            post && path.startsWith("/launch/") && path.removePrefix("/launch/") in APP_IDS -> tv.record.apps += path.removePrefix("/launch/")
            else -> return StandInTv.reply(exchange, 404, "text/plain", "not found")
        }
        if (post) StandInTv.reply(exchange, 200, "text/plain", "")
    }

    override fun close() = server.stop(0)

    companion object {
        const val PORT = 8060
        val APP_IDS = listOf("12", "837", "13", "2285", "2213")
        val APPS = """<?xml version="1.0" encoding="UTF-8" ?>
<apps>
<app id="12" type="appl" version="5.2.60">Netflix</app>
<app id="837" type="appl" version="2.21.100">YouTube</app>
<app id="13" type="appl" version="14.2.20">Prime Video</app>
<app id="2285" type="appl" version="6.58.2">Hulu</app>
<app id="2213" type="appl" version="6.1.20">Roku Media Player</app>
</apps>
"""
    }
}
