package app.remoteconfig

import android.app.Application
import android.util.Log
import remoteconfig.RemoteConfigManager

/**
 * Told of remote config updates while registered: activates them and stores the changed keys.
 */
class RemoteConfigListener(private val manager: RemoteConfigManager, private val app: Application) {
    fun onUpdate(updatedKeys: Set<String>) {
        manager.fetchAndActivate().addOnCompleteListener {
            RemoteConfigUtils.saveRemoteConfigValues(app, updatedKeys)
        }
    }

}
