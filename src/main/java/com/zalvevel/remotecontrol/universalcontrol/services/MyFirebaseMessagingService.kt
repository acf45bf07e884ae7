/*
 * Receives Firebase Cloud Messaging token refreshes and only logs that a refresh happened, leaving
 * out the token itself.
 */
package com.zalvevel.remotecontrol.universalcontrol.services

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService

class MyFirebaseMessagingService : FirebaseMessagingService() {
    @JvmField
    val logTag: String = "SERdVICExxx"

    override fun onNewToken(token: String) {
        Log.d(logTag, "Refreshed token:")
    }
}
