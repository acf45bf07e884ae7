/*
 * Reports whether the activity given at construction holds a runtime permission. Returns false
 * when that activity is null.
 */
package app.permission

import android.app.Activity
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.permissions.Permissions
import android.content.pm.PackageManager

public class PermissionChecker(activity: FragmentActivity?) {
    val activity: Activity?

    init {
        this.activity = activity
    }

    fun isPermissionGranted(permission: String): Boolean {
        var granted = false
        val currentActivity = this.activity

        if (currentActivity != null) {

            // On SDK levels above 33, a permission listed in Permissions.dangerous returns from
            // this branch. Every other permission falls through to the same check below.
            if (Build.VERSION.SDK_INT > 33) {
                if (Permissions.dangerous.contains(permission)) {
                    if (ContextCompat.checkSelfPermission(currentActivity, permission) == PackageManager.PERMISSION_GRANTED) {
                        granted = true
                    }
                    return granted
                }
            }
            if (ContextCompat.checkSelfPermission(currentActivity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted = true
            }
        }
        return granted
    }
}
