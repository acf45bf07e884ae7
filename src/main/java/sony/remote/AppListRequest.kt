/*
 * Asks the TV for its installed apps by POSTing a getApplicationList JSON call to the device's
 * appControl endpoint, with the session cookie held by the manager. The call is queued on OkHttp's
 * dispatcher, and AppListCallback fills the manager's list when the answer arrives.
 */
package sony.remote

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class AppListRequest(private val manager: SonyRemoteManager) : () -> Unit {
    override fun invoke() {
        val client = OkHttpClient().newBuilder().build()
        val request: Request = Request.Builder()
            .url("http://${manager.device.ipAddress}/sony/appControl")
            .post(
                ("{\n" +
                        "    \"method\": \"getApplicationList\",\n" +
                        "    \"id\": 60,\n" +
                        "    \"params\": [],\n" +
                        "    \"version\": \"1.0\"\n" +
                        "}")
                    .toRequestBody("application/json".toMediaType())
            )
            .addHeader("SOAPACTION", "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"")
            .addHeader("X-Auth-PSK", "1234")
            .addHeader("Cookie", manager.cookie)
            .addHeader("Content-Type", "application/xml").build()
        client.newCall(request).enqueue(AppListCallback(manager))
    }
}
