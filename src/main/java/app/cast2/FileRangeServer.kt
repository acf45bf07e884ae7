/*
 * Serves one file over HTTP with byte-range support. The caller sets tempFile and mimeType; serve
 * checks them and passes the request headers to serveFileRange, which answers 304 on a matching
 * ETag, 200 without a Range header, 416 when the start lies past the end, and 206 otherwise.
 * createStreamResponse builds these responses, taking the body length from the stream's
 * available().
 */
package app.cast2

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.jvm.internal.Ref
import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoHTTPD.IHTTPSession
import fi.iki.elonen.NanoHTTPD.Response
import fi.iki.elonen.NanoHTTPD.Response.Status

/**
 * Each instance passes the next counter value to NanoHTTPD, starting at 1112.
 */
class FileRangeServer: NanoHTTPD(++counter) {
	companion object {
		var counter = 1111
		fun createStreamResponse(
			status: Status,
			mimeType: String,
			stream: InputStream,
		): Response {
			// For a LimitedFileInputStream, available() is the range length rather than the bytes
			// left in the file, so the declared body length matches the range.
			val response = NanoHTTPD.newFixedLengthResponse(status, mimeType, stream, stream.available().toLong())
			response.addHeader("Accept-Ranges", "bytes")
			return response
		}

		fun serveFileRange(
			mime: String,
			file: File,
			header: Map<String, String?>
		): Response {
			// The ETag hashes path, modification time and size together, so editing or replacing
			// the file yields a new tag.
			try {

				// ------------------------------
				// 0. ETag theo summary file
				// ------------------------------
				val etag = java.lang.Integer.toHexString(
					(file.absolutePath + file.lastModified() + file.length()).hashCode()
				)

				val rangeHeader = header["range"]
				val ifNoneMatch = header["if-none-match"]

				var start = 0L
				var end = -1L

				// ------------------------------
				// 1. Không có Range → trả toàn file hoặc 304
				// ------------------------------
				if (rangeHeader == null) {

					if (etag == ifNoneMatch) {
						return createStreamResponse(
							Status.NOT_MODIFIED,
							mime,
							"".byteInputStream()
						)
					}

					val stream = FileInputStream(file)
					val res = createStreamResponse(Status.OK, mime, stream)
					res.addHeader("Content-Length", file.length().toString())
					res.addHeader("ETag", etag)
					return res
				}

				// ------------------------------
				// 2. Parse Range
				// ------------------------------
				if (rangeHeader.startsWith("bytes=")) {
					val range = rangeHeader.substring("bytes=".length)
					val dash = range.indexOf('-')

					// Requires at least one digit before the dash; a suffix form such as
					// bytes=-500 leaves start 0 and end -1, so the whole file is sent as 206.
					if (dash > 0) {
						try {
							start = range.substring(0, dash).toLong()
							end = range.substring(dash + 1).toLong()
						} catch (e: NumberFormatException) {
							// Start is already parsed when the end fails here: bytes=100- on a
							// 1000-byte file gives start 100, end clamped to 999, 900 bytes.
							end = -1
						}
					}
				}

				val len = file.length()

				// ------------------------------
				// 3. Nếu start out-of-range → 416
				// ------------------------------
				if (start >= len) {
					val res = createStreamResponse(
						Status.RANGE_NOT_SATISFIABLE,
						"text/plain",
						"".byteInputStream()
					)
					res.addHeader("Content-Range", "bytes 0-0/$len")
					res.addHeader("ETag", etag)
					return res
				}

				// ------------------------------
				// 4. Clamp end & tính chunk size
				// ------------------------------
				if (end < 0 || end >= len) end = len - 1

				val chunk = (end - start + 1)
				// An inverted range such as bytes=500-100 gives chunk -399, stored as 0, so the
				// response declares an empty body.
				val remaining = Ref.LongRef().apply { element = if (chunk < 0) 0 else chunk }

				val stream = LimitedFileInputStream(file, remaining)
				// Moves to the range start; the fixed-length response then stops after remaining
				// bytes.
				stream.skip(start)

				// ------------------------------
				// 5. Trả 206
				// ------------------------------
				val res = createStreamResponse(Status.PARTIAL_CONTENT, mime, stream)
				res.addHeader("Content-Length", remaining.element.toString())
				res.addHeader("Content-Range", "bytes $start-$end/$len")
				res.addHeader("ETag", etag)

				return res

			} catch (e: IOException) {
				return createStreamResponse(
					Status.FORBIDDEN,
					"text/plain",
					"FORBIDDEN: Reading file failed.".byteInputStream()
				)
			}
		}
	}
	var tempFile: File? = null
	var mimeType: String? = null
	override
	fun serve(session: IHTTPSession?): Response {
		try {
			return when {
				tempFile?.exists() != true || session == null || mimeType == null -> {
					NanoHTTPD.newFixedLengthResponse(Status.INTERNAL_ERROR, NanoHTTPD.MIME_PLAINTEXT, "file not found")
				}

				else -> {

					serveFileRange(mimeType!!, tempFile!! , session.headers)
				}
			}
		} catch ( e : IOException){
			e.printStackTrace()
			return  NanoHTTPD.newFixedLengthResponse(Status.INTERNAL_ERROR, NanoHTTPD.MIME_PLAINTEXT, e.localizedMessage)

		}
	}
}
