package com.zalvevel.remotecontrol.universalcontrol.feature.language

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvevel.remotecontrol.universalcontrol.R
import org.robolectric.Shadows.shadowOf

/** Taps the row of the language [name] in a language screen's list, as a user does. */
fun RecyclerView.tapLanguage(name: String) {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 5000)
    (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(R.id.txtName).text == name }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
