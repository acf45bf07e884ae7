/*
 * Declares the measurement operations as abstract methods returning ResultFuture and supplies a
 * factory for them. getManager logs the AdServices version, then returns an AdMeasurementImpl only
 * on API 30 or later with version 5 or newer, otherwise null, so callers must handle a missing
 * manager.
 */
package measurement

import adinfo.AdServicesVersion
import adservices.MeasurementClient
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.InputEvent
import futures.ResultFuture

abstract class AdMeasurement {

    companion object {
        private const val TAG = "MeasurementManager"

        @JvmStatic
        fun getManager(context: Context): AdMeasurementImpl? {
            val sdkInt = Build.VERSION.SDK_INT
            // Below API 30 the version is not queried and the log shows 0.
            Log.d(TAG, "AdServicesInfo.version=" + (if (sdkInt >= 30) AdServicesVersion.version() else 0))
            // Only available from API level 30 with AdServices version 5 or newer
            val client = if (sdkInt >= 30 && AdServicesVersion.version() >= 5) MeasurementClient(context) else null
            return if (client != null) AdMeasurementImpl(client) else null
        }
    }

    /**
     * Each operation hands back a ResultFuture instead of a direct result.
     */
    abstract fun getMeasurementApiStatus(): ResultFuture
    abstract fun registerSource(attributionSource: Uri, inputEvent: InputEvent?): ResultFuture
    abstract fun registerTrigger(trigger: Uri): ResultFuture
}
