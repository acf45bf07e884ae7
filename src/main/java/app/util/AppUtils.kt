package app.util

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app's navigation and coroutine helpers.
 */
object AppUtils {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** A scope that lives as long as the process; its coroutines run on the main thread. */
    @JvmStatic
    fun appScope(): CoroutineScope = scope

    /** Opens the activity [cls] from [context]. */
    @JvmStatic
    fun openActivity(context: Context, cls: Class<*>) {
        context.startActivity(Intent(context, cls))
    }
}
