// Stand-in for the ad wrapper's (com.amazic.ads) banner loader, shipped under this name. Enabling it loads the
// banner of its settings; the stand-in network never fills, so the load fails, once, through the settings' callback.
package app.ui.events

import banner.ConnectionRequest

class ActivityActionCallback(@JvmField val holder: ConnectionRequest) {
    /** 0 idle, 1 loading, 2 done (loaded or failed). */
    @JvmField var state = 0

    var enabled = false
        set(value) {
            field = value
            if (value && state == 0) {
                state = 2
                holder.callback?.onAdFailedToLoad(null)
            }
        }
}
