// Stand-in for the ad wrapper's (com.amazic.ads) lifecycle-bound native-ad loader, shipped under this name and the
// others beside it (g4.NativeAdLoader, nativeads.NativeAdObserver, lifecycle.LifecycleAdLoader,
// lifecycle.ActivityActionCallback). Enabling it loads the native ad of its settings; the stand-in network never
// fills, so the load fails, once, through the settings' callback.
package adloader

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.messaging.t_2

class NativeAdLoader(val activity: Activity, val lifecycleOwner: LifecycleOwner, val config: t_2) {
    private var loaded = false

    var enabled = false
        set(value) {
            field = value
            if (value && !loaded) {
                loaded = true
                config.a?.onAdFailed()
            }
        }

    /** The names the other callers use for [enabled]. */
    var autoLoad: Boolean
        get() = enabled
        set(value) { enabled = value }
    var isVisible: Boolean
        get() = enabled
        set(value) { enabled = value }
}
