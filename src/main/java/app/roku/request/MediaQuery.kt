package app.roku.request

import app.roku.model.MediaItem
import org.w3c.dom.Element
import java.net.HttpURLConnection
import java.net.URL
import javax.xml.parsers.DocumentBuilderFactory

/** Asks the Roku TV at [url] for its installed apps: `GET /query/apps`, `<apps><app id="12">Netflix</app>...</apps>`. */
class MediaQuery(val url: String) {
    /** The TV's answer: its apps in [a]. */
    class Response(val a: List<MediaItem>)

    /** The TV's apps, or null when it cannot be reached or sends no app list. */
    fun send(): Response? = try {
        val connection = URL("$url/query/apps").openConnection() as HttpURLConnection
        try {
            val apps = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(connection.inputStream)
                .getElementsByTagName("app")
            Response((0 until apps.length).map { (apps.item(it) as Element).let { app -> MediaItem(app.textContent, app.getAttribute("id")) } })
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        null
    }
}
