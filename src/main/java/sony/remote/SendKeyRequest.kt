package sony.remote

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends one remote key as its IRCC code (from PlayStateCallback.keyCodes) to the TV's IRCC service, with the
 * cookie RegisterRequest stored.
 */
class SendKeyRequest(private val manager: SonyRemoteManager, private val code: String) : () -> Unit {
    override fun invoke() {
        val client = OkHttpClient().newBuilder().build()
        val request: Request = Request.Builder()
            .url("http://${manager.device.ipAddress}/sony/IRCC")
            .addHeader("SOAPACTION", "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"")
            .addHeader("X-Auth-PSK", "1234")
            .addHeader("Cookie", manager.cookie)
            .post(
                ("<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
                        "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>" +
                        "<u:X_SendIRCC xmlns:u=\"urn:schemas-sony-com:service:IRCC:1\"><IRCCCode>$code</IRCCCode>" +
                        "</u:X_SendIRCC></s:Body></s:Envelope>")
                    .toRequestBody("text/xml; charset=UTF-8".toMediaType())
            ).build()
        // Blocks until the TV answers; the answer is not inspected.
        client.newCall(request).execute().close()
    }
}
