package app.roku.client

import remote.key.RemoteKey
import java.net.HttpURLConnection
import java.net.URL

/** A Roku TV's External Control Protocol at [url] (`http://<ip>:8060`): key presses and app launches. */
class RemoteClient(val url: String) {
    fun keypress(key: RemoteKey) = post("/keypress/" + key.value)

    fun launch(id: String) = post("/launch/$id")

    /** POSTs an empty body to [path] and gives the TV's status code; a TV that cannot be reached throws. */
    private fun post(path: String): Int {
        val connection = URL(url + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.close()
            return connection.responseCode
        } finally {
            connection.disconnect()
        }
    }
}
