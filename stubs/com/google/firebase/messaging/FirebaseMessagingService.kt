// Stand-in for Firebase Cloud Messaging's service base class (com.google.firebase:firebase-messaging, a push
// service that needs Google's servers and a Firebase project): the app's service extends it; the messaging
// server would call onNewToken when it issues a token, which here only a caller can do.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
