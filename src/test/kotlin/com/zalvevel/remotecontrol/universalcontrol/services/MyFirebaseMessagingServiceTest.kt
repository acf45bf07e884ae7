/*
 * Checks that the manifest routes the messaging event action to MyFirebaseMessagingService, and
 * that a new token makes the service log exactly one message, Refreshed token:, under the tag
 * SERdVICExxx.
 */
package com.zalvevel.remotecontrol.universalcontrol.services

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    @Test
    fun thePushServiceReceivesItsTokenAndLogsTheRefresh() {
        val app = RuntimeEnvironment.getApplication()
        val push = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // single() fails when no service, or more than one, in the package handles the action.
        assertEquals(MyFirebaseMessagingService::class.java.name, app.packageManager.queryIntentServices(push, 0).single().serviceInfo.name)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java, push).create().get()
        service.onNewToken("a-new-token")
        assertEquals(listOf("Refreshed token:"), ShadowLog.getLogsForTag("SERdVICExxx").map { it.msg })
    }
}
