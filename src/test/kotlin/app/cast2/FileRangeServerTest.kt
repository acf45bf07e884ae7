/*
 * Runs the file server against a 1000-byte temporary file over loopback and checks its HTTP
 * answers. These are the whole file with its type, a 304 when the ETag matches, exact byte ranges,
 * ranges clipped or refused at the end, and a 500 when the file is gone.
 */
package app.cast2

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

class FileRangeServerTest {
    /**
     * Values repeat every 251 bytes, so a slice taken from the wrong offset would not match the
     * expected copy.
     */
    private val bytes = ByteArray(1000) { (it % 251).toByte() }
    private lateinit var server: FileRangeServer

    @Before
    fun start() {
        val file = File.createTempFile("cast", ".mp4").apply { writeBytes(bytes); deleteOnExit() }
        server = FileRangeServer().apply { tempFile = file; mimeType = "video/mp4" }
        server.start()
    }

    @After
    fun stop() = server.stop()

    private fun get(vararg headers: Pair<String, String>): HttpURLConnection =
        (URL("http://127.0.0.1:${server.listeningPort}/").openConnection() as HttpURLConnection).apply {
            headers.forEach { (k, v) -> setRequestProperty(k, v) }
        }

    @Test
    fun wholeFileThenNotModifiedByEtag() {
        val c = get()
        assertEquals(200, c.responseCode)
        assertEquals("video/mp4", c.contentType)
        assertArrayEquals(bytes, c.inputStream.readBytes())
        assertEquals(304, get("If-None-Match" to c.getHeaderField("ETag")).responseCode)
    }

    @Test
    fun rangeGivesExactlyThoseBytes() {
        val c = get("Range" to "bytes=100-199")
        assertEquals(206, c.responseCode)
        // Range ends are inclusive: 100-199 is 100 bytes, matching copyOfRange's exclusive end of
        // 200.
        assertEquals("bytes 100-199/1000", c.getHeaderField("Content-Range"))
        assertArrayEquals(bytes.copyOfRange(100, 200), c.inputStream.readBytes())

        val open = get("Range" to "bytes=900-")
        assertEquals(206, open.responseCode)
        assertArrayEquals(bytes.copyOfRange(900, 1000), open.inputStream.readBytes())

        // An end past the file is clipped to the last byte, 999, rather than refused.
        val pastTheEnd = get("Range" to "bytes=900-5000")
        assertEquals("bytes 900-999/1000", pastTheEnd.getHeaderField("Content-Range"))
        assertArrayEquals(bytes.copyOfRange(900, 1000), pastTheEnd.inputStream.readBytes())
    }

    @Test
    fun rangeBeyondTheEndIsRefused() {
        val c = get("Range" to "bytes=5000-6000")
        assertEquals(416, c.responseCode)
        assertEquals("bytes 0-0/1000", c.getHeaderField("Content-Range"))
    }

    @Test
    fun missingFileIsAnError() {
        // The file is swapped after start, so this relies on the server reading tempFile on each
        // request.
        server.tempFile = File("/nonexistent")
        assertEquals(500, get().responseCode)
    }
}
