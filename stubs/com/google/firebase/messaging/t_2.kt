// Stand-in for the ad wrapper's (com.amazic.ads) native-ad settings, shipped under this (obfuscated) name: the frame
// that shows the ad, its shimmer and ad layouts, the callback (a) and the ad unit IDs (b).
package com.google.firebase.messaging

import android.content.Context
import android.widget.FrameLayout
import app.data.AdCallback

class t_2(val context: Context, val frame: FrameLayout, val shimmerLayout: Int, val nativeLayout: Int) {
    var a: AdCallback? = null
    val b: MutableList<String> = ArrayList()

    /** Sets the ad unit IDs. */
    fun i(adIds: List<String>) {
        b.clear()
        b.addAll(adIds)
    }
}
