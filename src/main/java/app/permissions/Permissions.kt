package app.permissions

import android.Manifest

/**
 * The runtime permissions the app asks for whose grant the user can change at any time.
 */
object Permissions {
    val dangerous: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.POST_NOTIFICATIONS,
    )
}
