package vibration

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/** The short buzz a remote key press gives. */
object VibrationEffects {
    @RequiresApi(Build.VERSION_CODES.O)
    fun defaultEffect(): VibrationEffect = VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE)
}
