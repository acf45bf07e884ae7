package com.applovin.impl.click

import androidx.activity.result.ActivityResultCallback
import app.ui.BaseActivity
import app.util.AppUtils
import com.zalvevel.remotecontrol.universalcontrol.feature.main.MainActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.permission.PermissionAB200624Activity
import com.zalvevel.remotecontrol.universalcontrol.feature.permission.PermissionActivity
import databinding.ActivityPermissionBinding

/**
 * The permission screens' actions, by kind: 0 the answer to the permission request, 1 the switch changed
 * (it only mirrors the grants, so nothing follows), 2 the switch tapped, 3 continue to the home screen.
 */
class ClickHandler(private val activity: BaseActivity<ActivityPermissionBinding>, private val kind: Int) :
    ActivityResultCallback<Map<String, Boolean>>, (Any?) -> Unit {

    private val permissions: Array<String>
        get() = if (activity is PermissionActivity) activity.permissions else (activity as PermissionAB200624Activity).permissions

    private fun granted() = permissions.all {
        if (activity is PermissionActivity) activity.binding2.isPermissionGranted(it)
        else (activity as PermissionAB200624Activity).permissionChecker.isPermissionGranted(it)
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        activity.binding.ivSwitch.setChecked(granted())
    }

    override fun invoke(p: Any?) {
        when (kind) {
            1 -> Unit
            2 -> if (granted()) {
                activity.binding.ivSwitch.setChecked(true)
            } else if (activity is PermissionActivity) {
                activity.permissionLauncher.launch(permissions)
            } else {
                (activity as PermissionAB200624Activity).permissionLauncher.launch(permissions)
            }
            else -> {
                AppUtils.openActivity(activity, MainActivity::class.java)
                activity.finish()
            }
        }
    }
}
