/*
 * Opens PolicyActivity, checks that its WebView was asked to load a URL containing the policy page
 * name, and that the back icon finishes the activity.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.policy

import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.zalvevel.remotecontrol.universalcontrol.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PolicyActivityTest {
    @Test
    fun thePolicyPageLoadsAndBackCloses() {
        val activity = Robolectric.buildActivity(PolicyActivity::class.java).setup().get()
        val page = shadowOf(activity.findViewById<WebView>(R.id.view_policy))
        // lastLoadedUrl is the shadow's record of loadUrl; contains keeps the check independent of
        // the rest of the URL.
        assertTrue(page.lastLoadedUrl.contains("Privacy-Policy.html"))
        activity.findViewById<View>(R.id.iv_back).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
