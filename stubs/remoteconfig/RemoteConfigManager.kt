// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served), under the shipped names
// the app imports. There is no server here: a fetch completes with no new values, so only defaults (none) exist.
package remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import configstore.ConfigKeyStore
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class RemoteConfigManager private constructor() {
    val executor: Executor = Executors.newSingleThreadExecutor()
    val keyStore = ConfigKeyStore()
    val valueProvider get() = keyStore
    val listenerRegistry = ListenerRegistry()

    /** Fetches (nothing new arrives) and activates; the task's result says whether new values were activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.call(executor) { keyStore.activate() }

    class ListenerRegistry {
        val listeners: MutableSet<Any> = LinkedHashSet()

        /** Would open the real-time update stream while listeners exist; the stand-in has no server to listen to. */
        fun update() {}
    }

    companion object {
        private val shared by lazy { RemoteConfigManager() }

        @JvmStatic
        fun getInstance(): RemoteConfigManager = shared
    }
}
