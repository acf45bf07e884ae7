/*
 * Wi-Fi icon that follows the shared connection state: it observes
 * ConnectSession.connectedLiveData and shows the disconnected drawable for NOT_CONNECTED and the
 * connected one for any other value. setClickCastIcon wires a tap to a callback told whether a TV
 * is connected.
 */
package com.zalvevel.remotecontrol.universalcontrol.view.customview.app

import android.content.Context
import android.util.AttributeSet
import app.bridge2.ClickHandler
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import com.zalvevel.remotecontrol.universalcontrol.R
import app.connect.ConnectSession
import connect.ConnectionState

class IconConnectDeviceView : AppCompatImageView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        // The view's context must be a LifecycleOwner, such as an activity, or this cast throws;
        // observation follows that owner's lifecycle rather than the view's own attachment.
        ConnectSession.connectedLiveData.observe(context as LifecycleOwner) {
            if (it == ConnectionState.NOT_CONNECTED.state) {
                setImageResource(R.drawable.ic_wifi_uncconnected)
            } else {
                setImageResource(R.drawable.ic_wifi)
            }
        }
    }

    /** [onClick] learns whether a TV is connected when the icon is tapped. */
    fun setClickCastIcon(onClick: (Boolean) -> Unit) = setOnClickListener(ClickHandler(5, this, onClick))
}
