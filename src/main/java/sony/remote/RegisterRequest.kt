/*
 * Registers this app as a client with the TV's accessControl endpoint and sets up the session from
 * the reply. A Set-Cookie header starts the success path: the cookie is stored on the manager for
 * later requests and the app list is fetched. The JSON body then decides between onRegisterError
 * and marking the session connected. A missing cookie or any exception reports onConnectFailed.
 */
package sony.remote

import android.util.Base64
import app.connect.ConnectSession
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.media.CastSubscriptions

/**
 * The call blocks on execute(), so it must run off the main thread, as CastSubscriptions.execute does. A
 * null callback means failures are not reported.
 */
class RegisterRequest(private val manager: SonyRemoteManager, private val cookieHeader: String, private val callback: CastItemAdapter?) : () -> Unit {

    override fun invoke() {
        val client = OkHttpClient().newBuilder().build()
        val request: Request = Request.Builder()
            .url("http://${manager.device.ipAddress}/sony/accessControl")
            .addHeader("Content-Type", "application/json")
            .addHeader("Authorization", if (cookieHeader != "") Base64.encodeToString(cookieHeader.toByteArray(), Base64.NO_WRAP) else "")
            .post(
                ("{\n" +
                        "  \"id\": 13,\n" +
                        "  \"method\": \"actRegister\",\n" +
                        "  \"version\": \"1.0\",\n" +
                        "  \"params\": [\n" +
                        "    {\n" +
                        "      \"clientid\": \"TV_Remote_6600\",\n" +
                        "      \"nickname\": \"TV_Remote\"\n" +
                        "    },\n" +
                        "    [\n" +
                        "      {\n" +
                        "        \"clientid\": \"TV_Remote_6600\",\n" +
                        "        \"value\": \"yes\",\n" +
                        "        \"nickname\": \"TV_Remote\",\n" +
                        "        \"function\": \"WOL\"\n" +
                        "      }\n" +
                        "    ]\n" +
                        "  ]\n" +
                        "}").toRequestBody("application/json".toMediaType())
            ).build()
        try {
            val response = client.newCall(request).execute()
            // A missing or empty Set-Cookie header takes the failure branch below.
            val cookie = response.header("Set-Cookie")
            if (cookie != null && cookie.isNotEmpty()) {
                // The cookie is stored before AppListRequest is queued, because that request reads
                // manager.cookie.
                manager.cookie = cookie
                if (cookie.isNotEmpty()) CastSubscriptions.execute(AppListRequest(manager), null)
                // The TV's JSON answer tells whether the registration failed.
                if (JSONObject(response.body!!.string()).has("error")) callback?.onRegisterError()
                else {
                    // Only a reply without an error key marks the shared session as connected.
                    ConnectSession.updateConnectedState(true)
                    callback?.onRegistered()
                }
            } else {
                response.close()
                callback?.onConnectFailed()
            }
        } catch (e: Exception) {
            callback?.onConnectFailed()
        }
    }
}
