// Part of the stand-in for the Android TV remote library (com.jalmetix.remotetv.androidtv, not served): what both
// ends of its protocol share, for AndroidRemoteTv and the stand-in TV: the pairing schema, messages with a length
// prefix, the self-signed TLS keys, and the pairing secret.
package com.jalmetix.remotetv.androidtv

import com.google.protobuf.DynamicMessage
import com.google.protobuf.Message
import com.jalmetix.remotetv.androidtv.remote.RemoteMessageStatic
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.security.interfaces.RSAPublicKey
import java.util.Date
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

internal object AndroidTvProtocol {
    const val PAIRING_PORT = 6467
    const val PROTOCOL_VERSION = 2
    const val STATUS_OK = 200
    const val STATUS_ERROR = 400
    const val STATUS_BAD_SECRET = 402
    const val ENCODING_HEXADECIMAL = 3
    const val ROLE_INPUT = 1
    const val CODE_LENGTH = 6
    val PASSWORD = "androidtv".toCharArray()

    private val pairing = RemoteMessageStatic.buildFile("polo.proto", "polo",
        "PairingMessage: int32 protocol_version = 1; int32 status = 2; PairingRequest pairing_request = 10;" +
            " PairingRequestAck pairing_request_ack = 11; PairingOption pairing_option = 20;" +
            " PairingConfiguration pairing_configuration = 30; PairingConfigurationAck pairing_configuration_ack = 31;" +
            " PairingSecret pairing_secret = 40; PairingSecretAck pairing_secret_ack = 41",
        "PairingRequest: string service_name = 1; string client_name = 2",
        "PairingRequestAck: string server_name = 1",
        "PairingEncoding: int32 type = 1; uint32 symbol_length = 2",
        "PairingOption: repeated PairingEncoding input_encodings = 1; repeated PairingEncoding output_encodings = 2;" +
            " int32 preferred_role = 3",
        "PairingConfiguration: PairingEncoding encoding = 1; int32 client_role = 2",
        "PairingConfigurationAck",
        "PairingSecret: bytes secret = 1",
        "PairingSecretAck: bytes secret = 1")

    private fun type(name: String) =
        pairing.findMessageTypeByName(name) ?: RemoteMessageStatic.getDescriptor().findMessageTypeByName(name)

    /** A message of the pairing or remote schema with these fields set (a list for a repeated field). */
    fun message(type: String, vararg fields: Pair<String, Any?>): DynamicMessage {
        val builder = DynamicMessage.newBuilder(type(type))
        for ((name, value) in fields) {
            val field = builder.descriptorForType.findFieldByName(name)
            if (value is List<*>) value.forEach { builder.addRepeatedField(field, it) } else builder.setField(field, value)
        }
        return builder.build()
    }

    /** A pairing message with status [status] that carries [field]. */
    fun pairingMessage(status: Int, field: String? = null, value: Message? = null): DynamicMessage =
        message("PairingMessage", "protocol_version" to PROTOCOL_VERSION, "status" to status,
            *(if (field != null) arrayOf<Pair<String, Any?>>(field to value) else arrayOf()))

    /** Writes one message with its varint length before it, as both ports frame them. */
    fun write(out: OutputStream, message: Message) = synchronized(out) {
        message.writeDelimitedTo(out)
        out.flush()
    }

    /** The next length-prefixed message of [type], null at the end of the stream. */
    fun read(input: InputStream, type: String): DynamicMessage? {
        val builder = DynamicMessage.newBuilder(type(type))
        return if (builder.mergeDelimitedFrom(input)) builder.build() else null
    }

    operator fun Message.get(field: String): Any? = getField(descriptorForType.findFieldByName(field))

    fun Message.has(field: String): Boolean = hasField(descriptorForType.findFieldByName(field))

    /** A key store holding a new RSA key and a self-signed certificate for it. */
    fun newKeyStore(name: String): KeyStore {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val subject = X500Name("CN=$name")
        val now = System.currentTimeMillis()
        val holder = JcaX509v3CertificateBuilder(subject, BigInteger.valueOf(now), Date(now - 86_400_000L),
            Date(now + 20 * 365 * 86_400_000L), subject, keys.public)
            .build(JcaContentSignerBuilder("SHA256withRSA").build(keys.private))
        val certificate = JcaX509CertificateConverter().getCertificate(holder)
        return KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setKeyEntry("key", keys.private, PASSWORD, arrayOf(certificate))
        }
    }

    /**
     * TLS with the key of [store]. It takes any peer certificate: the two ends are self-signed, and the pairing
     * secret, which covers both keys, is what ties them together.
     */
    fun tls(store: KeyStore): SSLContext {
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, PASSWORD) }
        val anyPeer = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
            override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
        }
        return SSLContext.getInstance("TLS").apply { init(keys.keyManagers, arrayOf(anyPeer), null) }
    }

    /** The pairing secret: SHA-256 over the client's, then the server's RSA modulus and exponent, then the nonce. */
    fun secret(client: Certificate, server: Certificate, nonce: ByteArray): ByteArray {
        val digest = MessageDigest.getInstance("SHA-256")
        for (key in listOf(client.publicKey, server.publicKey).map { it as RSAPublicKey }) {
            digest.update(key.modulus.unsigned())
            digest.update(key.publicExponent.unsigned())
        }
        digest.update(nonce)
        return digest.digest()
    }

    private fun BigInteger.unsigned(): ByteArray =
        toByteArray().let { if (it.size > 1 && it[0] == 0.toByte()) it.copyOfRange(1, it.size) else it }
}
