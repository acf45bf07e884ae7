package app.support

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.annotation.RequiresApi

/** Registers a receiver the way API 33 and later require: with its export flag (not exported). */
object ReceiverRegistrar {
    @RequiresApi(33)
    @JvmStatic
    fun register(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }
}
