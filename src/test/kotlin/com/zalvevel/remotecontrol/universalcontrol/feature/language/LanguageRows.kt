package com.zalvevel.remotecontrol.universalcontrol.feature.language

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvevel.remotecontrol.universalcontrol.R
import org.robolectric.Shadows.shadowOf
import standin.tv.layOut

/** Taps the row of the language [name] in a language screen's list, as a user does. */
fun RecyclerView.tapLanguage(name: String) {
    layOut(5000)
    (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(R.id.txtName).text == name }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
