/*
 * Opens a URL string as an InputStream. A malformed URL or a failed connection throws IOException,
 * and the caller must close the stream.
 */
package app.bridge2

import com.ironsource.m2_2
import java.io.IOException
import java.io.InputStream
import java.net.URL

object UrlStreamOpener : m2_2 {
    @Throws(IOException::class)
    override fun a(url: String): InputStream =
        URL(url).openStream()
}
