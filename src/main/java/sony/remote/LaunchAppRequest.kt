/*
 * Opens an app on the TV by POSTing a setActiveApp JSON call with the given app URI to the
 * appControl endpoint, sending the manager's cookie.
 */
package sony.remote

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class LaunchAppRequest(private val manager: SonyRemoteManager, private val appUri: String) : () -> Unit {
    override fun invoke() {
        val client = OkHttpClient().newBuilder().build()
        val request: Request = Request.Builder()
            .url("http://${manager.device.ipAddress}/sony/appControl")
            .addHeader("SOAPACTION", "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"")
            .addHeader("X-Auth-PSK", "1234")
            .addHeader("Cookie", manager.cookie)
            .addHeader("Content-Type", "application/xml")
            .post(
                """
            {
                "method": "setActiveApp",
                "id": 601,
                "params": [{
                    "uri": "$appUri"
                }],
                "version": "1.0"
            }
        """.trimIndent().toRequestBody("application/json".toMediaType())
            ).build()
        // execute blocks until the TV answers, so the controller runs this through
        // CastSubscriptions.execute. The response is closed unread to release the connection.
        client.newCall(request).execute().close()
    }
}
