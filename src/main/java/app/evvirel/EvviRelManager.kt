/*
 * Keeps one socket to the TV's remote-control channel, together with its pairing token. connect
 * opens the socket, adding the stored token when there is one. SamsungSocketListener then receives
 * the replies and calls saveToken and notifyStateChanged, which store the token, request the
 * installed-app list and pass state to the search listeners. Keys go out as JSON over the socket
 * only while ConnectSession reports a connection. Apps are launched by a separate HTTP POST.
 */
package app.evvirel

import android.content.SharedPreferences
import android.util.Log
import app.connect.ConnectSession
import app.remote.search.SearchListener
import app.util.AppUtils
import com.zalvevel.remotecontrol.universalcontrol.connect.remote.samsumg.model.ChannelsSamsungModel
import crashlytics.PreferenceStore
import kotlinx.coroutines.launch
import java.net.HttpURLConnection
import java.net.URL
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import org.json.JSONObject

class EvviRelManager(val host: String, val preferences: PreferenceStore) {
    public val port = 8002
    public val client = initSocketClient()
    public val listener = SamsungSocketListener(this)
    public var socket: WebSocket? = null
    public val listeners = ArrayList<SearchListener>()
    /**
     * This stays null until the listener parses an ed.installedApp.get reply. notifyStateChanged
     * keeps requesting the list while it is null.
     */
    public var channels: ChannelsSamsungModel? = null
    
    public fun connect() {
        val prefix = if (port == 8002) {
            "wss://"
        } else {
            "ws://"
        }
        var url = "$prefix$host:$port/api/v2/channels/samsung.remote.control?name=VW5pdmVyc2FsUmVtb3Rl"
        // A first connection goes without a token. The TV's ms.channel.connect reply then carries
        // one, and saveToken stores it for later connections.
        if (port != 8002 || !(preferences.sharedPreferences as SharedPreferences).getString("TOKEN", "").toString().isBlank()) {
            url = "$url&token=" + (preferences.sharedPreferences as SharedPreferences).getString("TOKEN", "").toString()
        }
        val request = Request.Builder().url(url).build()
        socket = client.newWebSocket(request, listener)
    }

    public fun disconnect() {
        // The connected flag is cleared before the close. The listener's close callbacks call
        // disconnect again, so it can run several times for one socket.
        ConnectSession.updateConnectedState(false)
        socket?.close(1000, "disconnected")
    }

    public fun sendKey(key: String) {
        if (ConnectSession.isConnected()) {
            // Builds, for example,
            // {"method":"ms.remote.control","params":{"Cmd":"Click","DataOfCmd":key,"Option":"false","TypeOfRemote":"SendRemoteKey"}}.
            // When not connected, the key is dropped without an error.
            val result = JSONObject()
            val params = JSONObject()
            try {
                params.put("Cmd", "Click")
                params.put("DataOfCmd", key)
                params.put("Option", "false")
                params.put("TypeOfRemote", "SendRemoteKey")
                result.put("method", "ms.remote.control")
                result.put("params", params)
            } finally {
                if (ConnectSession.isConnected()) {
                    socket?.send(result.toString())
                }
            }
        }
    }

    /**
     * Call this suspending function from a coroutine
     */
    public suspend fun launchApp(appId: Long) {
        try {
            val urlToRequest = "http://$host:8001/api/v2/applications/$appId"
            val url = URL(urlToRequest)
            val con = url.openConnection() as HttpURLConnection
            try {
                con.requestMethod = "POST"
                con.connect()
                // Reading responseCode sends the POST and waits for the reply. The body is
                // ignored, and any failure is only logged.
                con.responseCode
            } finally {
                con.disconnect()
            }
        } catch (e: Exception) {
            Log.e("EvviRelManager", "launchApp: ", e)
        }
    }

    // The TV serves a self-signed certificate on the secure port, so every certificate and host is accepted.
    private fun initSocketClient(): OkHttpClient {
        val trustAllCerts = arrayOf<TrustManager>(TrustAllX509TrustManager())
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, trustAllCerts, SecureRandom())
        val sslSocketFactory = sslContext.socketFactory
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
        clientBuilder.hostnameVerifier(AcceptAllHostnameVerifier())
        return clientBuilder.build()
    }
    
    companion object {
        @JvmStatic
        public fun notifyStateChanged(manager: EvviRelManager, connected: Boolean) {
            // Each connected notification sends the installed-app request again, until a reply has
            // set channels.
            if (connected && manager.channels == null) {
                manager.socket?.send(RemoteConstants.installedAppMessage.toString())
            }
            for (searchListener in manager.listeners) {
                // Listeners are notified only while ConnectSession has a current device. Each
                // notification is launched on the app scope.
                if (ConnectSession.currentDevice != null) {
                    val activity = searchListener.activity
                    AppUtils.appScope().launch {
                        activity.notifySearchState(searchListener.item, connected)
                    }
                }
            }
        }
        
        @JvmStatic
        public fun saveToken(manager: EvviRelManager, json: JSONObject) {
            // data is turned into a string and parsed again. A message without a data key throws
            // here, and onMessage catches that and reports the device as disconnected.
            val dataObj = JSONObject(json["data"].toString())
            if (dataObj.has("token")) {
                val token = dataObj.getString("token")
                with(manager.preferences) {
                    (editor as SharedPreferences.Editor).putString("TOKEN", token)
                    (editor as SharedPreferences.Editor).apply()
                }
            }
        }
    }
}
