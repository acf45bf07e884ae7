/*
 * Exposes one of three sinks as an OutputStream, chosen by constructor: a FileOutputStream (kind
 * 0), a k_2 (kind 1) or a Signature (kind 2) whose update absorbs the written bytes. Writes
 * forward to the sink. For the Signature, a SignatureException is rethrown as IOException keeping
 * only its message.
 */
package app.datastore2

import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.security.Signature
import java.security.SignatureException
import xi.k_2

class WrappedOutputStream private constructor(private val kind: Int, private val sink: Any) : OutputStream() {

    constructor(signature: Signature) : this(2, signature)

    constructor(delegate: k_2) : this(1, delegate)

    constructor(stream: FileOutputStream) : this(0, stream)

    override fun write(b: ByteArray): Unit {
        when (kind) {
            0 -> (sink as FileOutputStream).write(b)
            // OutputStream's write(b) calls write(b, 0, b.size), so this reaches m(0, b.size, b)
            // below.
            1 -> super.write(b)
            else -> {
                try {
                    (sink as Signature).update(b)
                } catch (e: SignatureException) {
                    throw IOException(e.message)
                }
            }
        }
    }

    override fun write(b: ByteArray, off: Int, len: Int): Unit {
        when (kind) {
            0 -> (sink as FileOutputStream).write(b, off, len)
            1 -> (sink as k_2).m(off, len, b)
            else -> {
                try {
                    (sink as Signature).update(b, off, len)
                } catch (e: SignatureException) {
                    throw IOException(e.message)
                }
            }
        }
    }

    override fun write(b: Int): Unit {
        when (kind) {
            0 -> (sink as FileOutputStream).write(b)
            1 -> (sink as k_2).u(b)
            else -> {
                try {
                    (sink as Signature).update(b.toByte())
                } catch (e: SignatureException) {
                    throw IOException(e.message)
                }
            }
        }
    }

    override fun flush(): Unit {
        when (kind) {
            0 -> (sink as FileOutputStream).flush()
            1 -> {}
            else -> super.flush()
        }
    }

    /**
     * close() never closes the FileOutputStream or the k_2; closing them stays with whoever passed
     * them in.
     */
    override fun close(): Unit {
        when (kind) {
            0 -> {}
            1 -> {}
            else -> super.close()
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Renders the sink's text followed by ".outputStream()".
            1 -> "${sink}.outputStream()"
            else -> super.toString()
        }
    }
}
