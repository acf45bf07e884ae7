package com.facebook.appevents

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The app's own fragment and LiveData helpers, kept under the name the shipped build gave them.
 */
object g_2 {
    /** Opens the activity [cls] from [fragment]. */
    @JvmStatic
    fun openActivity(fragment: Fragment, cls: Class<*>) {
        fragment.startActivity(Intent(fragment.requireContext(), cls))
    }

    /** Publishes [value] to [liveData] from any thread. */
    @JvmStatic
    fun <T> postValue(liveData: LiveData<T>, value: T) {
        (liveData as MutableLiveData<T>).postValue(value)
    }

    /** Decodes the hex string [hex], two digits a byte. */
    @JvmStatic
    fun hexToBytes(hex: String): ByteArray =
        ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
