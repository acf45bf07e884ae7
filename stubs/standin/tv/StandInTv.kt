// Stands in for one TV on the local network (a device): it listens on its own loopback address, serves
// its UPnP device description (with DIAL's Application-URL header) and a DLNA MediaRenderer over HTTP,
// runs its brand's extra servers, and records what it was told in `record`.
package standin.tv

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/** A brand's extra server (webOS websocket, Roku ECP, Samsung, Sony, Android TV): started with the TV, closed with it. */
fun interface BrandServer {
    fun start(tv: StandInTv): AutoCloseable
}

class StandInTv(
    val brand: String,
    val address: String,
    val friendlyName: String,
    val manufacturer: String,
    val modelName: String,
    /** The SSDP search targets the TV answers. */
    val searchTargets: List<String>,
    private val extras: List<BrandServer> = emptyList(),
) {
    val record = TvRecord()
    val udn = "uuid:standin-tv-" + brand.lowercase().replace(' ', '-')
    val descriptionUrl get() = "http://$address:$HTTP_PORT/description.xml"
    val renderer = DlnaRenderer(this)
    private var http: HttpServer? = null
    private val running = mutableListOf<AutoCloseable>()

    val isRunning get() = http != null

    @Synchronized
    fun start() {
        if (http != null) return
        http = HttpServer.create(InetSocketAddress(address, HTTP_PORT), 0).apply {
            createContext("/") { exchange ->
                try {
                    handle(exchange)
                } finally {
                    exchange.close()
                }
            }
            start()
        }
        extras.forEach { running += it.start(this) }
    }

    @Synchronized
    fun stop() {
        running.forEach { it.close() }
        running.clear()
        http?.stop(0)
        http = null
        renderer.reset()
    }

    private fun handle(exchange: HttpExchange) {
        when (exchange.requestURI.path) {
            "/description.xml" -> {
                exchange.responseHeaders.add("Application-URL", "http://$address:$HTTP_PORT/apps/")
                reply(exchange, 200, "text/xml; charset=\"utf-8\"", description())
            }
            DlnaRenderer.AV_TRANSPORT_URL, DlnaRenderer.RENDERING_CONTROL_URL -> renderer.control(exchange)
            else -> reply(exchange, 404, "text/plain", "not found")
        }
    }

    private fun description() = """<?xml version="1.0" encoding="utf-8"?>
<root xmlns="urn:schemas-upnp-org:device-1-0">
<specVersion><major>1</major><minor>0</minor></specVersion>
<device>
<deviceType>${StandInTvs.DLNA}</deviceType>
<friendlyName>$friendlyName</friendlyName>
<manufacturer>$manufacturer</manufacturer>
<modelName>$modelName</modelName>
<UDN>$udn</UDN>
<serviceList>
<service><serviceType>${DlnaRenderer.AV_TRANSPORT}</serviceType><serviceId>urn:upnp-org:serviceId:AVTransport</serviceId><controlURL>${DlnaRenderer.AV_TRANSPORT_URL}</controlURL></service>
<service><serviceType>${DlnaRenderer.RENDERING_CONTROL}</serviceType><serviceId>urn:upnp-org:serviceId:RenderingControl</serviceId><controlURL>${DlnaRenderer.RENDERING_CONTROL_URL}</controlURL></service>
</serviceList>
</device>
</root>
"""

    companion object {
        /** The port of the description and DLNA server on each TV's address. */
        const val HTTP_PORT = 7676

        fun reply(exchange: HttpExchange, status: Int, contentType: String, body: String) {
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", contentType)
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }
}
