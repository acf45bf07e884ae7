package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window

/** Logs which screen a dialog or fragment was created on. */
fun Any.logInit(context: Context?) {
    Log.d(javaClass.simpleName, "init on ${context?.javaClass?.simpleName}")
}

/** Dialog windows show the layout's own background, as wide as the screen. */
fun Window.applyWindowStyle() {
    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

fun View.hide() {
    visibility = View.GONE
}
