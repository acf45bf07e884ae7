/*
 * Walks PermissionActivity through a grant. A switch tap records a permission request, and the
 * test grants those permissions and answers the request itself. The switch must then be on, and
 * the continue tap must start MainActivity.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.permission

import android.os.Looper
import android.view.View
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.main.MainActivity
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.CustomSwitchBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun switchAsksForMediaAccessAndShowsTheGrantThenContinueOpensHome() {
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        val switch = activity.findViewById<CustomSwitchBar>(R.id.iv_switch)
        assertFalse(switch.isOn)
        switch.performClick()
        // Robolectric does not answer requests; the shadow only records the last one, so the test
        // reads its code and permission list and replies by hand.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(activity.permissions.toList(), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*activity.permissions)
        // An IntArray of zeros reports every permission as PERMISSION_GRANTED (0), which matches
        // the grant made just before.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(activity.permissions.size))
        // The switch is checked after idling, so a switch update posted to the main looper still
        // counts.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(switch.isOn)
        activity.findViewById<View>(R.id.tv_continue).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
