/*
 * Extends the cast base so that, once the media service connects, a battery watcher is attached
 * when the "isCheckSaveEnergy" preference in the "data" file is on (default true). The watcher is
 * a BatteryLowReceiver built around the service and a LowBatteryWarningAction holding a
 * LowBatteryWarningDialog. It is stored on the service and registered on the service's context for
 * battery-changed broadcasts, so it is tied to the service rather than to this screen.
 */
package app.cast

import android.content.ComponentName
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import androidx.viewbinding.ViewBinding
import app.datastore2.DataStoreTask
import app.support.ReceiverRegistrar
import app.callback.LowBatteryWarningAction
import cast.media.BatteryLowReceiver
import app.tvdialog.LowBatteryWarningDialog

abstract class PowerSaveCastActivity<VB : ViewBinding, VM> : BaseCastActivity<VB>() {
    public override fun onServiceConnected(className: ComponentName, service: IBinder) {
        // Must run first: the base call sets castService, which the !! below relies on.
        super.onServiceConnected(className, service)
        val pref = getSharedPreferences("data", MODE_PRIVATE)
        val editor = pref.edit()

        val isCheckSaveEnergy = pref.getBoolean("isCheckSaveEnergy", true)
        if (isCheckSaveEnergy) {
            // Watch the battery level while energy saving is enabled
            val dialogTask = LowBatteryWarningDialog(DataStoreTask(this, 5))
            val castMediaService = castService!!
            val callback =
                LowBatteryWarningAction(
                    3,
                    dialogTask,
                    this@PowerSaveCastActivity
                )
            val receiver = BatteryLowReceiver(castMediaService, callback)
            castMediaService.receiver = receiver
            if (Build.VERSION.SDK_INT >= 33) {
                ReceiverRegistrar.register(
                    castMediaService,
                    receiver,
                    IntentFilter("android.intent.action.BATTERY_CHANGED")
                )
            } else {
                castMediaService.registerReceiver(
                    receiver,
                    IntentFilter("android.intent.action.BATTERY_CHANGED")
                )
            }
        }
    }
}
