package app.cast2

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.jvm.internal.Ref
import fi.iki.elonen.NanoHTTPD as k_2
import fi.iki.elonen.NanoHTTPD.IHTTPSession as d_2
import fi.iki.elonen.NanoHTTPD.Response as h_2
import fi.iki.elonen.NanoHTTPD.Response.Status as g_2

/**
 * Each instance passes the next counter value to k_2, starting at 1112.
 */
class FileRangeServer: k_2(++counter) {
	companion object {
		var counter = 1111
		fun createStreamResponse(
			status: g_2,
			mimeType: String,
			stream: InputStream,
		): h_2 {
			// Body length comes from available(), so a range stream reports only its range.
			val response = k_2.newFixedLengthResponse(status, mimeType, stream, stream.available().toLong())
			response.addHeader("Accept-Ranges", "bytes")
			return response
		}

		fun serveFileRange(
			mime: String,
			file: File,
			header: Map<String, String?>
		): h_2 {
			try {

				// ------------------------------
				// 0. ETag theo summary file
				// ------------------------------
				val etag = java.lang.Integer.toHexString(
					(file.absolutePath + file.lastModified() + file.length()).hashCode()
				)

				// Header names are looked up in lower case.
				val rangeHeader = header["range"]
				val ifNoneMatch = header["if-none-match"]

				var start = 0L
				var end = -1L

				// ------------------------------
				// 1. Không có Range → trả toàn file hoặc 304
				// ------------------------------
				if (rangeHeader == null) {

					// 304 only when no Range is sent and If-None-Match equals the ETag exactly.
					if (etag == ifNoneMatch) {
						return createStreamResponse(
							g_2.NOT_MODIFIED,
							mime,
							"".byteInputStream()
						)
					}

					val stream = FileInputStream(file)
					val res = createStreamResponse(g_2.OK, mime, stream)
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

					// Needs start digits; "bytes=-500" keeps start 0 and serves the whole file as
					// 206.
					if (dash > 0) {
						try {
							start = range.substring(0, dash).toLong()
							end = range.substring(dash + 1).toLong()
						} catch (e: NumberFormatException) {
							// An open end like "bytes=100-" lands here, so end becomes len - 1.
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
						g_2.RANGE_NOT_SATISFIABLE,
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

				// Inclusive bounds: start 100, end 999 gives 900 bytes; a negative chunk is held
				// at 0.
				val chunk = (end - start + 1)
				val remaining = Ref.LongRef().apply { element = if (chunk < 0) 0 else chunk }

				val stream = LimitedFileInputStream(file, remaining)
				stream.skip(start)

				// ------------------------------
				// 5. Trả 206
				// ------------------------------
				val res = createStreamResponse(g_2.PARTIAL_CONTENT, mime, stream)
				res.addHeader("Content-Length", remaining.element.toString())
				res.addHeader("Content-Range", "bytes $start-$end/$len")
				res.addHeader("ETag", etag)

				return res

			} catch (e: IOException) {
				return createStreamResponse(
					g_2.FORBIDDEN,
					"text/plain",
					"FORBIDDEN: Reading file failed.".byteInputStream()
				)
			}
		}
	}
	var tempFile: File? = null
	var mimeType: String? = null
	override
	fun serve(session: d_2?): h_2 {
		try {
			return when {
				tempFile?.exists() != true || session == null || mimeType == null -> {
					k_2.newFixedLengthResponse(g_2.INTERNAL_ERROR, k_2.MIME_PLAINTEXT, "file not found")
				}

				else -> {

					serveFileRange(mimeType!!, tempFile!! , session.headers)
				}
			}
		} catch ( e : IOException){
			e.printStackTrace()
			return  k_2.newFixedLengthResponse(g_2.INTERNAL_ERROR, k_2.MIME_PLAINTEXT, e.localizedMessage)

		}
	}
}
