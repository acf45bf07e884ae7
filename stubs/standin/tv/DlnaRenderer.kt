// Stands in for a TV's DLNA/UPnP MediaRenderer (AVTransport and RenderingControl over SOAP), part of the
// stand-in TVs. On Play it fetches the URL it was given over HTTP, as the server answers it, and records
// the bytes and content type; then it plays for `playDurationMs` (images stay shown) and reports
// STOPPED once a play has run its duration.
package standin.tv

import com.sun.net.httpserver.HttpExchange
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

class DlnaRenderer(private val tv: StandInTv) {
    /** How long a video or audio plays. */
    @Volatile var playDurationMs = 10_000L

    private val record get() = tv.record
    private val clock = Executors.newSingleThreadScheduledExecutor { Thread(it, "${tv.brand} renderer").apply { isDaemon = true } }
    private var uri: String? = null
    private var image = false
    private var status = "OK"
    private var positionMs = 0L
    private var playingSince = 0L
    private var finish: ScheduledFuture<*>? = null
    private var generation = 0

    private val durationMs get() = if (image || uri == null) 0L else playDurationMs

    fun control(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().decodeToString()
        val soapAction = exchange.requestHeaders.getFirst("SOAPAction")?.trim('"') ?: ""
        val serviceType = soapAction.substringBefore('#')
        val args = Regex("<(\\w+)>([^<]*)</\\1>").findAll(body).associate { it.groupValues[1] to unescape(it.groupValues[2]) }
        val answer = synchronized(this) { act(soapAction.substringAfter('#'), args) }
        // Every action that act refuses, known or not, answers UPnP error 401 Invalid Action here,
        // where the AVTransport and RenderingControl specifications give other codes for some
        // cases, such as 701 Transition not available for a Play with no URI or 402 Invalid Args
        // for an unreadable DesiredVolume.
        if (answer == null) {
            StandInTv.reply(exchange, 500, "text/xml; charset=\"utf-8\"", envelope("<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring>" +
                "<detail><UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>401</errorCode><errorDescription>Invalid Action</errorDescription></UPnPError></detail></s:Fault>"))
        } else {
            val action = soapAction.substringAfter('#')
            StandInTv.reply(exchange, 200, "text/xml; charset=\"utf-8\"",
                envelope("<u:${action}Response xmlns:u=\"$serviceType\">$answer</u:${action}Response>"))
        }
    }

    /** The answer's arguments, or null for an action this renderer does not know or cannot do now. */
    private fun act(action: String, args: Map<String, String>): String? = when (action) {
        "SetAVTransportURI" -> {
            stopClock()
            generation++
            uri = args["CurrentURI"]
            image = args["CurrentURIMetaData"].orEmpty().contains("object.item.imageItem")
            record.mediaUrl = uri
            record.mediaStatus = 0
            record.mediaType = null
            record.mediaBytes = null
            positionMs = 0
            status = "OK"
            record.playState = "STOPPED"
            ""
        }
        "Play" -> when {
            uri == null -> null
            record.playState == "PAUSED_PLAYBACK" -> { startClock(); "" }
            record.playState == "PLAYING" || record.playState == "TRANSITIONING" -> ""
            else -> {
                if (positionMs >= durationMs) positionMs = 0
                load(uri!!, generation)
                ""
            }
        }
        "Pause" -> {
            if (record.playState == "PLAYING") {
                positionMs = position()
                stopClock()
                record.playState = "PAUSED_PLAYBACK"
            }
            ""
        }
        "Stop" -> {
            stopClock()
            positionMs = 0
            if (uri != null) record.playState = "STOPPED"
            ""
        }
        "Seek" -> {
            // Seek reads Target as an H:MM:SS time whatever its Unit argument says, where
            // AVTransport also defines units such as TRACK_NR; a Target that is not three
            // colon-separated numbers seeks to 0, and the result is clamped to the track, e.g.
            // "0:00:15" on a 10 s play lands at 10000 ms.
            positionMs = parseTime(args["Target"]).coerceIn(0, durationMs)
            if (record.playState == "PLAYING") startClock()
            ""
        }
        "GetPositionInfo" -> "<Track>1</Track><TrackDuration>${formatTime(durationMs)}</TrackDuration><TrackMetaData></TrackMetaData>" +
            "<TrackURI>${escape(uri ?: "")}</TrackURI><RelTime>${formatTime(position())}</RelTime><AbsTime>${formatTime(position())}</AbsTime>" +
            "<RelCount>2147483647</RelCount><AbsCount>2147483647</AbsCount>"
        "GetTransportInfo" -> "<CurrentTransportState>${record.playState}</CurrentTransportState>" +
            "<CurrentTransportStatus>$status</CurrentTransportStatus><CurrentSpeed>1</CurrentSpeed>"
        "GetVolume" -> "<CurrentVolume>${record.volume}</CurrentVolume>"
        "SetVolume" -> args["DesiredVolume"]?.toIntOrNull()?.let { record.volume = it.coerceIn(0, 100); "" }
        else -> null
    }

    /** Fetches the media as the renderer would before it plays: the server's answer decides. */
    private fun load(url: String, loading: Int) {
        record.playState = "TRANSITIONING"
        thread(isDaemon = true, name = "${tv.brand} media fetch") {
            var ok = false
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                record.mediaStatus = connection.responseCode
                record.mediaType = connection.contentType
                if (connection.responseCode in 200..299) {
                    record.mediaBytes = connection.inputStream.use { it.readBytes() }
                    ok = true
                }
                connection.disconnect()
            } catch (e: Exception) {
                record.mediaStatus = -1
            }
            synchronized(this) {
                if (loading != generation || record.playState != "TRANSITIONING") return@synchronized
                if (ok) {
                    startClock()
                } else {
                    status = "ERROR_OCCURRED"
                    record.playState = "STOPPED"
                }
            }
        }
    }

    private fun position() = if (playingSince == 0L) positionMs
        else (positionMs + System.currentTimeMillis() - playingSince).coerceAtMost(durationMs)

    private fun startClock() {
        stopClock()
        playingSince = System.currentTimeMillis()
        record.playState = "PLAYING"
        if (image) return
        finish = clock.schedule({
            synchronized(this) {
                positionMs = durationMs
                playingSince = 0
                record.playState = "STOPPED"
            }
        }, durationMs - positionMs, TimeUnit.MILLISECONDS)
    }

    private fun stopClock() {
        if (playingSince != 0L) positionMs = position()
        playingSince = 0
        finish?.cancel(false)
        finish = null
    }

    @Synchronized
    fun reset() {
        stopClock()
        generation++
        uri = null
        positionMs = 0
        record.playState = "NO_MEDIA_PRESENT"
    }

    companion object {
        const val AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1"
        const val RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1"
        const val AV_TRANSPORT_URL = "/upnp/control/AVTransport"
        const val RENDERING_CONTROL_URL = "/upnp/control/RenderingControl"

        private fun envelope(body: String) = "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
            "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>$body</s:Body></s:Envelope>"

        private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

        private fun unescape(text: String) = text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
            .replace("&apos;", "'").replace("&amp;", "&")

        private fun formatTime(ms: Long): String {
            val seconds = ms / 1000
            return "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
        }

        private fun parseTime(time: String?): Long {
            val parts = time?.split(":")?.mapNotNull { it.toDoubleOrNull() } ?: return 0
            if (parts.size != 3) return 0
            return ((parts[0] * 3600 + parts[1] * 60 + parts[2]) * 1000).toLong()
        }
    }
}
