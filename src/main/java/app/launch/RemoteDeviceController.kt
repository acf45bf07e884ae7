/*
 * Drives a ConnectableDevice through its KeyControl and Launcher capabilities, turning key names
 * and app names into device calls. Connecting and disconnecting go straight to the device. Every
 * key command shares one responseListener, and unsupported keys show a short toast in context.
 */
package app.launch

import android.content.Context
import android.widget.Toast
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.Launcher
import com.zalvevel.remotecontrol.universalcontrol.R
import app.controller.BaseDeviceController
import model.AppInstalledTVModel

class RemoteDeviceController(
        val context: Context,
        device: ConnectableDevice
) : BaseDeviceController(device) {
    /**
     * One listener instance is reused for every key command sent by sendKey.
     */
    val responseListener = EmptyResponseListener()

    override fun connect() {
        device.connect()
    }

    override fun disconnect() {
        device.disconnect()
    }

    override fun sendKey(key: String) {
        // A key found in KeyCodeMap.keyCodes is sent as a raw code and takes precedence over the
        // named D-pad, enter, back and home checks below.
        val code = KeyCodeMap.keyCodes[key] as KeyControl.KeyCode?
        if (code != null)
            device.getCapability(KeyControl::class.java).sendKeyCode(code, responseListener)
        else if (key.equals("KEYCODE_DPAD_UP")) {
            device.getCapability(KeyControl::class.java).up(responseListener)
        } else if (key.equals("KEYCODE_DPAD_DOWN")) {
            device.getCapability(KeyControl::class.java).down(responseListener)
        } else if (key.equals("KEYCODE_DPAD_RIGHT")) {
            device.getCapability(KeyControl::class.java).right(responseListener)
        } else if (key.equals("KEYCODE_DPAD_LEFT")) {
            device.getCapability(KeyControl::class.java).left(responseListener)
        } else if (key.equals("KEYCODE_ENTER")) {
            device.getCapability(KeyControl::class.java).ok(responseListener)
        } else if (key.equals("KEYCODE_BACK")) {
            device.getCapability(KeyControl::class.java).back(responseListener)
        } else if (key.equals("KEYCODE_HOME")) {
            device.getCapability(KeyControl::class.java).home(responseListener)
        } else {
            // A key that is neither mapped nor among the seven named ones, for example
            // KEYCODE_MENU if it is absent from the map, only shows this toast.
            Toast.makeText(context, R.string.current_device_not_support_this_button, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds a new list on each call with three fixed entries; their names are the only values
     * launchApp handles.
     */
    override fun getApps(): ArrayList<AppInstalledTVModel> {
      val  apps: ArrayList<AppInstalledTVModel> = ArrayList<AppInstalledTVModel>()
        apps.clear()
        apps.add(AppInstalledTVModel(R.drawable.logo_netflix, "netflix"))
        apps.add(AppInstalledTVModel(R.drawable.logo_hulu, "hulu"))
        apps.add(AppInstalledTVModel(R.drawable.logo_youtube, "youtube"))
        return apps
    }

    /**
     * Names other than netflix, hulu and youtube match no branch, so the call does nothing; each
     * launch gets a fresh fallback listener holding this controller.
     */
    override fun launchApp(app: String) {
        when {
            app.equals("netflix") -> {
                device.getCapability(Launcher::class.java).launchApp("netflix", NetflixFallbackListener(this))
            }
            app.equals("hulu") -> {
                device.getCapability(Launcher::class.java).launchApp("hulu", HuluFallbackListener(this))
            }
            app.equals("youtube") -> {
                // The youtube entry is launched by the id youtube.leanback.v4, not by its list
                // name.
                device.getCapability(Launcher::class.java).launchApp("youtube.leanback.v4", YouTubeFallbackListener(this))
            }
        }
    }
}
