/*
 * Handles the queued app-list response. On success the JSON body is parsed and each installed app
 * becomes an AppInstalledTVModel appended to the manager's apps, which the controller's getApps
 * returns. Failures are only logged.
 */
package sony.remote

import android.util.Log
import model.AppInstalledTVModel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class AppListCallback(private val manager: SonyRemoteManager) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Log.e("SonyTVRemoteManager", "onFailure: ", e)
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            response.body?.let {
                it.string()
            }?.let {
                JSONObject(it).let {
                    if (it.has("result")) {
                        val results = it.getJSONArray("result")
                        if (results.length() > 0) {
                            // Only the first inner array is read. For example, result
                            // [[{uri:"a",icon:"b"},{uri:"c"}]] adds one model with uri a and label
                            // b; the second entry has no icon and is skipped.
                            val appArray = results.getJSONArray(0)
                            val length = appArray.length()
                            for (i in 0 until length) {
                                val app = appArray.getJSONObject(i)
                                if (app.has("icon") && app.has("uri")) {
                                    manager.apps.add(AppInstalledTVModel(-1, app.getString("uri")).apply {
                                        label = app.getString("icon")
                                    })
                                }
                            }
                        }
                    }
                }
            }

        } else {
            response.close()
        }
    }
}
