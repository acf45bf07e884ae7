// Stand-in for Firebase Remote Config's "set settings, then fetch" task (see remoteconfig.RemoteConfigManager),
// run through Tasks.call. The stand-in has no server, so the fetch brings no new values.
package tasks

import remoteconfig.RemoteConfigManager
import settings.FetchSettings
import java.util.concurrent.Callable

class FetchTask(private val kind: Int, private val manager: RemoteConfigManager, private val settings: FetchSettings) :
    Callable<Void?> {
    override fun call(): Void? {
        manager.keyStore.activate()
        return null
    }
}
