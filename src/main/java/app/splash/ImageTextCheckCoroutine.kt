package app.splash

import adconfig.AdConfig
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.Log
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextRecognizer
import com.zalvevel.remotecontrol.universalcontrol.feature.splash.SplashActivity
import java.util.Locale
import kotlinx.coroutines.delay

suspend fun imageTextCheckCoroutine(activity: SplashActivity) {
    delay(1500)
    AdConfig.getInstance()
    val view = activity.binding.frAds
    val mBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(mBitmap)
    val bgDrawable = view.background
    if (bgDrawable != null)
        bgDrawable.draw(canvas)
    else
        canvas.drawColor(Color.WHITE)
    view.draw(canvas)

    AdConfig.getInstance()
    val initializer = SplashInitializer(activity)
    val editor = activity.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE).edit()

    val mTextRecognizer = TextRecognizer.Builder(activity.applicationContext).build()
    val frame = Frame.Builder().setBitmap(mBitmap).build()

    val items = try { mTextRecognizer.detect(frame) } finally { mTextRecognizer.release() }
    var sb = ""
    for (i in 0 until items.size()) {
        val item = items.get(items.keyAt(i))
        sb = "$sb".plus(item.value)
    }
    Log.d("TAG", "imageToText: $sb")

    if (sb.lowercase(Locale.getDefault()).contains("Test Ad".lowercase(Locale.getDefault()))) {
        editor.putBoolean("Test Ad", true)
        val onApplyThenFinish = editor.commit()
        if (onApplyThenFinish) {
            initializer.openNextScreen()
        }
    } else {
        initializer.openNextScreen()
    }
}
