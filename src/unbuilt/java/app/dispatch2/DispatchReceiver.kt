/*
 * Routes each received broadcast to one target object chosen by kind, and a constructor fixes kind
 * together with the target. onReceive casts target to the type that kind expects and calls into
 * it, and a kind with no branch, such as 4, does nothing. Kind 11 is the only kind whose state
 * changes. registerConnectivityReceiver must run first to subscribe it to connectivity changes,
 * and its first qualifying broadcast starts the sync, unregisters the receiver and clears target.
 */
package app.dispatch2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import callbacks.BroadcastCallback
import com.facebook.AccessToken
import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity
import com.facebook.Profile
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.w_2
import db.ReceiverDelegate
import intents.IntentHandler
import logging.ChannelLogger
import trackers.LoginButtonTokenTracker
import trackers.ProfilePictureTracker

/**
 * Out of the build: kinds 0 to 11 of the built DispatchReceiver (src/main/java/app/dispatch2/DispatchReceiver.kt),
 * with the constructors and the connectivity registration that only they use: library receivers (Facebook's
 * token, profile and custom-tab broadcasts, Firebase Messaging's connectivity-triggered sync, a volume-change
 * receiver and unidentified listeners). Their classes are not in the tree (BroadcastListener, BroadcastCallback,
 * IntentHandler, ReceiverDelegate, ChannelLogger, trackers.*, com.facebook.*, FirebaseMessaging, w_2). They stand
 * as in the first commit.
 */
class DispatchReceiver : BroadcastReceiver {
    /**
     * Mutable so that kind 11 can drop its sync task after one use, while the other kinds keep
     * their target.
     */
    var target: Any? = null
    val kind: Int

    constructor(profileTracker: ProfilePictureTracker) {
        kind = 9; target = profileTracker
    }

    constructor(tokenTracker: LoginButtonTokenTracker) {
        kind = 6; target = tokenTracker
    }

    constructor(syncTask: w_2?) {
        kind = 11; target = syncTask
    }

    /**
     * Expects a kind 11 instance, and the cast throws if target is null or not a w_2. The receiver
     * is registered on target.c.b, the same object kind 11 later unregisters from, so both calls
     * must keep using it.
     */
    fun registerConnectivityReceiver() {
        // The message is logged only when debug logging is enabled for the FirebaseMessaging tag.
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        (target as w_2).c.b.registerReceiver(this, filter)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> (target as BroadcastListener).onBroadcast()

            1 -> (target as BroadcastCallback).onReceived()

            2 -> {
                if (isVolumeChanged(intent!!)) {
                    ChannelLogger.log(target)
                    throw NullPointerException()
                }
            }

            // A null intent is skipped rather than forwarded.
            3 -> if (intent != null) {
                (target as IntentHandler).handleIntent(intent)
            }

            5 -> {
                ChannelLogger.log(target)
                throw NullPointerException()
            }

            6 -> {
                // Any other action is ignored, and a null intent throws at intent!!.
                if ("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED" == intent!!.action) {
                    val oldAccessToken = intent.getParcelableExtra<AccessToken>("com.facebook.sdk.EXTRA_OLD_ACCESS_TOKEN")
                    val newAccessToken = intent.getParcelableExtra<AccessToken>("com.facebook.sdk.EXTRA_NEW_ACCESS_TOKEN")
                    val loginButton = (target as LoginButtonTokenTracker).loginButton
                    loginButton.m()
                    loginButton.k()
                }
            }

            7 -> (target as CustomTabActivity).finish()

            // Sends the extra named by f back to CustomTabMainActivity. With these flags, an
            // existing instance at the top of its task receives the intent through onNewIntent
            // instead of being recreated.
            8 -> {
                val intent2 = Intent(target as CustomTabMainActivity, CustomTabMainActivity::class.java)
                intent2.action = CustomTabMainActivity.h

                // If the incoming intent lacks the extra, null is put.
                intent2.putExtra(CustomTabMainActivity.f, intent!!.getStringExtra(CustomTabMainActivity.f))
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                intent2.addFlags(603979776)
                (target as CustomTabMainActivity).startActivity(intent2)
            }

            9 -> {
                if ("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED" == intent!!.action) {
                    val oldProfile = intent.getParcelableExtra<Profile>("com.facebook.sdk.EXTRA_OLD_PROFILE")
                    val newProfile = intent.getParcelableExtra<Profile>("com.facebook.sdk.EXTRA_NEW_PROFILE")
                    val profilePictureView = (target as ProfilePictureTracker).profilePictureView
                    // If the new-profile extra is missing, the view is given a null profile id.
                    profilePictureView.setProfileId(newProfile?.a)
                    profilePictureView.f(true)
                }
            }

            // Both arguments are passed on as received, so the delegate may see null for either.
            10 -> (target as ReceiverDelegate).handle(context, intent)

            11 -> {
                // Nullable because target is cleared below, so a broadcast that arrives after that
                // finds null and does nothing.
                val syncTask = target as w_2?
                if (syncTask != null && syncTask.a()) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    FirebaseMessaging.b(target as w_2, 0L)
                    (target as w_2).c.b.unregisterReceiver(this)
                    target = null
                }
            }
        }
    }
}
