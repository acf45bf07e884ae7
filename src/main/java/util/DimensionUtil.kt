package util

import android.content.Context

object DimensionUtil {
    /** [dp] in whole pixels of the screen of [context]. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = Math.round(dp * context.resources.displayMetrics.density)
}
