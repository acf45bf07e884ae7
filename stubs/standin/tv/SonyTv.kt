// Stands in for a Sony BRAVIA TV's control services (HTTP on port 80), part of the stand-in TVs: registration by
// PIN (accessControl: a first actRegister makes the TV show a PIN, printed and kept in record.pin; the one that
// carries the PIN in its Authorization header, Base64 as the app sends it, gets the auth cookie), the app list
// and app launch (appControl) and IRCC remote keys, both for a client with that cookie, and the apps' icons (a
// plain picture at each icon URL of the list). Launched app URIs and the keys' names are recorded; VolumeUp/VolumeDown
// step the TV's volume.
package standin.tv

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.random.Random

/**
 * Every /sony/ request is handled while holding a lock on the instance, so changes to the PIN and
 * the cookie set happen one request at a time; icon requests do not take the lock. Registration
 * takes two calls. An actRegister with no Authorization header draws a fresh four-digit PIN into
 * record.pin and gets 401. A later actRegister whose header equals that PIN in Base64 (PIN "0427"
 * gives "MDQyNw==") gets a new cookie, and the PIN is cleared, so each PIN works once. A wrong
 * header that is not empty also gets 401 but leaves the PIN in place. Cookies are kept only in
 * this instance. An unknown IRCC code gets a 500 SOAP fault with error 800. A missing or unknown
 * app URI gets error 7 with status 200.
 */
class SonyTv(private val tv: StandInTv) : AutoCloseable {
    private val cookies = mutableSetOf<String>()
    private val server = HttpServer.create(InetSocketAddress(tv.address, PORT), 0).apply {
        createContext("/DIAL/icon/") { exchange ->
            exchange.use { it.sendResponseHeaders(200, ICON.size.toLong()); it.responseBody.write(ICON) }
        }
        createContext("/sony/") { exchange ->
            try {
                synchronized(this@SonyTv) { handle(exchange) }
            } finally {
                exchange.close()
            }
        }
        start()
    }

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().decodeToString()
        when (exchange.requestURI.path) {
            "/sony/accessControl" -> register(exchange, JsonParser.parseString(body).asJsonObject)
            "/sony/appControl" -> if (authorized(exchange)) appControl(exchange, JsonParser.parseString(body).asJsonObject)
                else json(exchange, 403, error(403, "Forbidden", 0))
            "/sony/IRCC" -> if (authorized(exchange)) ircc(exchange, body) else json(exchange, 403, error(403, "Forbidden", 0))
            else -> json(exchange, 404, error(404, "Not Found", 0))
        }
    }

    private fun authorized(exchange: HttpExchange) =
        exchange.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }.any { it.trim().removePrefix("auth=") in cookies }

    private fun register(exchange: HttpExchange, request: JsonObject) {
        val id = request["id"]?.asInt ?: 0
        if (request["method"]?.asString != "actRegister") return json(exchange, 200, error(12, "No Such Method", id))
        val auth = exchange.requestHeaders.getFirst("Authorization").orEmpty()
        val pin = tv.record.pin
        if (pin != null && auth == Base64.getEncoder().encodeToString(pin.toByteArray())) {
            val cookie = UUID.randomUUID().toString().replace("-", "")
            cookies += cookie
            tv.record.pin = null
            exchange.responseHeaders.add("Set-Cookie", "auth=$cookie; Path=/sony/; Max-Age=1209600")
            return json(exchange, 200, JsonObject().apply { add("result", JsonArray()); addProperty("id", id) })
        }
        if (auth.isEmpty()) {
            tv.record.pin = "%04d".format(Random.nextInt(10_000))
            println("${tv.brand} TV (${tv.address}) shows PIN ${tv.record.pin}")
        }
        json(exchange, 401, error(401, "Unauthorized", id))
    }

    private fun appControl(exchange: HttpExchange, request: JsonObject) {
        val id = request["id"]?.asInt ?: 0
        when (request["method"]?.asString) {
            "getApplicationList" -> json(exchange, 200, JsonObject().apply {
                add("result", JsonArray().apply {
                    add(JsonArray().apply {
                        APPS.forEach { (title, uri) ->
                            add(JsonObject().apply {
                                addProperty("title", title)
                                addProperty("uri", uri)
                                addProperty("icon", "http://${tv.address}/DIAL/icon/${title.lowercase()}.png")
                            })
                        }
                    })
                })
                addProperty("id", id)
            })
            "setActiveApp" -> {
                val uri = request["params"]?.asJsonArray?.firstOrNull()?.asJsonObject?.get("uri")?.asString
                if (APPS.none { it.second == uri }) return json(exchange, 200, error(7, "Illegal State", id))
                tv.record.apps += uri!!
                json(exchange, 200, JsonObject().apply { add("result", JsonArray()); addProperty("id", id) })
            }
            else -> json(exchange, 200, error(12, "No Such Method", id))
        }
    }

    private fun ircc(exchange: HttpExchange, body: String) {
        val code = Regex("<IRCCCode>(.*?)</IRCCCode>").find(body)?.groupValues?.get(1)
        val key = IRCC_CODES.entries.firstOrNull { it.value == code }?.key
        if (key == null) {
            return StandInTv.reply(exchange, 500, "text/xml; charset=UTF-8", "<?xml version=\"1.0\"?><s:Envelope " +
                "xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><s:Fault><faultcode>s:Client</faultcode>" +
                "<faultstring>UPnPError</faultstring><detail><UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\">" +
                "<errorCode>800</errorCode><errorDescription>Not Found</errorDescription></UPnPError></detail>" +
                "</s:Fault></s:Body></s:Envelope>")
        }
        tv.record.press(key, "VolumeUp", "VolumeDown")
        StandInTv.reply(exchange, 200, "text/xml; charset=UTF-8", "<?xml version=\"1.0\"?><s:Envelope " +
            "xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">" +
            "<s:Body><u:X_SendIRCCResponse xmlns:u=\"urn:schemas-sony-com:service:IRCC:1\"></u:X_SendIRCCResponse></s:Body></s:Envelope>")
    }

    private fun error(code: Int, message: String, id: Int) = JsonObject().apply {
        add("error", JsonArray().apply { add(code); add(message) })
        addProperty("id", id)
    }

    private fun json(exchange: HttpExchange, status: Int, body: JsonObject) =
        StandInTv.reply(exchange, status, "application/json; charset=UTF-8", body.toString())

    override fun close() = server.stop(0)

    companion object {
        const val PORT = 80

        /** The picture each app's icon URL gives (a PNG). */
        val ICON: ByteArray = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

        /** The apps the TV has: title and URI. */
        val APPS = listOf(
            "Netflix" to "com.sony.dtv.com.netflix.ninja.com.netflix.ninja.MainActivity",
            "YouTube" to "com.sony.dtv.com.google.android.youtube.tv.com.google.android.apps.youtube.tv.activity.ShellActivity",
            "Prime Video" to "com.sony.dtv.com.amazon.amazonvideo.livingroom.com.amazon.ignition.IgnitionActivity",
        )

        /** The TV's remote keys, by name, and their IRCC codes. */
        val IRCC_CODES = linkedMapOf(
            "Power" to "AAAAAQAAAAEAAAAVAw==", "VolumeUp" to "AAAAAQAAAAEAAAASAw==", "VolumeDown" to "AAAAAQAAAAEAAAATAw==",
            "Mute" to "AAAAAQAAAAEAAAAUAw==", "ChannelUp" to "AAAAAQAAAAEAAAAQAw==", "ChannelDown" to "AAAAAQAAAAEAAAARAw==",
            "Up" to "AAAAAQAAAAEAAAB0Aw==", "Down" to "AAAAAQAAAAEAAAB1Aw==", "Left" to "AAAAAQAAAAEAAAA0Aw==",
            "Right" to "AAAAAQAAAAEAAAAzAw==", "Confirm" to "AAAAAQAAAAEAAABlAw==", "Return" to "AAAAAgAAAJcAAAAjAw==",
            "Home" to "AAAAAQAAAAEAAABgAw==", "Exit" to "AAAAAQAAAAEAAABjAw==", "Options" to "AAAAAgAAAJcAAAA2Aw==",
            "Display" to "AAAAAQAAAAEAAAA6Aw==", "Input" to "AAAAAQAAAAEAAAAlAw==", "EPG" to "AAAAAgAAAKQAAABbAw==",
            "Play" to "AAAAAgAAAJcAAAAaAw==", "Pause" to "AAAAAgAAAJcAAAAZAw==", "Stop" to "AAAAAgAAAJcAAAAYAw==",
            "Rewind" to "AAAAAgAAAJcAAAAbAw==", "Forward" to "AAAAAgAAAJcAAAAcAw==",
            "Num1" to "AAAAAQAAAAEAAAAAAw==", "Num2" to "AAAAAQAAAAEAAAABAw==", "Num3" to "AAAAAQAAAAEAAAACAw==",
            "Num4" to "AAAAAQAAAAEAAAADAw==", "Num5" to "AAAAAQAAAAEAAAAEAw==", "Num6" to "AAAAAQAAAAEAAAAFAw==",
            "Num7" to "AAAAAQAAAAEAAAAGAw==", "Num8" to "AAAAAQAAAAEAAAAHAw==", "Num9" to "AAAAAQAAAAEAAAAIAw==",
            "Num0" to "AAAAAQAAAAEAAAAJAw==",
        )
    }
}
