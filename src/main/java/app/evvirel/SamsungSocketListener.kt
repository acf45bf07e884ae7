/*
 * Turns the TV socket's events into state changes on its EvviRelManager. A closing, closed or
 * failed socket calls disconnect, and only a failure also notifies listeners. Each text message is
 * dispatched on its event field. That event can store the token, mark the session connected or
 * fill channels before the listeners hear the new state.
 */
package app.evvirel

import android.util.Log
import app.connect.ConnectSession
import com.google.gson.Gson
import com.zalvevel.remotecontrol.universalcontrol.connect.remote.samsumg.model.ChannelsSamsungModel
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

class SamsungSocketListener(val manager: EvviRelManager) : WebSocketListener() {
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        manager.disconnect()
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
        manager.disconnect()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        manager.disconnect()
        EvviRelManager.notifyStateChanged(manager, false)
        Log.e("EvviRelManager", "onFailure: " + response?.message)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        try {
            val `object` = JSONObject(text)
            val event = `object`.getString("event")
            // ms.channel.clientDisconnect only disconnects, without notifying listeners.
            if ("ms.channel.clientDisconnect" == event) {
                manager.disconnect()
            } else {
                // An unauthorized event while already connected falls through and is reported as
                // connected.
                if ("ms.channel.unauthorized" == event && !ConnectSession.isConnected()) {
                    EvviRelManager.notifyStateChanged(manager, false)
                    return
                } else if ("ms.channel.connect" == event) {
                    // The token is saved only on the first connect event, before the connected
                    // flag is set.
                    if (!ConnectSession.isConnected() && manager.port == 8002) {
                        EvviRelManager.saveToken(manager, `object`)
                    }
                    ConnectSession.updateConnectedState(true)
                } else if ("ed.installedApp.get" == event) {
                    manager.channels = Gson().fromJson(text, ChannelsSamsungModel::class.java)
                }
                // Every other event, including ones not named above, reports connected, which also
                // triggers the installed-app request.
                EvviRelManager.notifyStateChanged(manager, true)
            }
        } catch (e: Exception) {
            // Text that is not JSON or has no event field ends up here and is reported as
            // disconnected.
            Log.e("EvviRelManager", "onMessage: ", e)
            EvviRelManager.notifyStateChanged(manager, false)
        }
    }
}
