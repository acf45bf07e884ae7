/*
 * A Runnable whose kind a selects its work. Kinds 0 to 2 forward c, d and the long b to static
 * helpers. Any other kind records an activity event at time b in the process-wide session held by
 * SessionTracker. If no session exists, a new one starts. If the gap since the last event exceeds
 * the timeout, the old session is closed and a new one starts. A gap over one second counts as an
 * interruption. Every event then stamps the session and saves it.
 */
package com.applovin.exoplayer2.m

import android.content.Context
import com.applovin.impl.adview.s_2
import com.facebook.internal.g0_2
import com.facebook.x_2
import sessions.Session
import sessions.SessionLogger
import sessions.SessionTracker

class q_2 : Runnable {
    val a: Int
    val b: Long
    val c: Any?
    val d: Any?

    constructor(b: Long, d: Context?, c: String?) {
        // Kind 3 sends run() to the session branch, with c as the activity name and d as the
        // context. Both are cast to non-null types there, so null arguments throw when the task
        // runs.
        a = 3
        this.b = b
        this.c = c
        this.d = d
    }

    /**
     * This constructor accepts any kind. Values other than 0, 1 and 2 also reach the session
     * branch.
     */
    constructor(c: Any?, d: Any?, b: Long, a: Int) {
        this.a = a
        this.c = c
        this.d = d
        this.b = b
    }

    override fun run() {
        when (a) {
            0 -> n_2.a_2.h(c as n_2.a_2?, d, b)
            1 -> s_2.c(c as s_2?, d as Context?, b)
            2 -> com.applovin.impl.sdk.e.d_2.a(c as com.applovin.impl.sdk.e.d_2?, d as Thread?, b)
            else -> {
                val time = b
                val activityName = c as String
                val appContext = d as Context
                val current = SessionTracker.currentSession
                // An existing session with no lastEventTime skips both gap checks and is only
                // stamped and saved below.
                val lastEventTime: Long? = current?.lastEventTime
                if (SessionTracker.currentSession == null) {
                    SessionTracker.currentSession = Session(time, null)
                    val source = SessionTracker.sessionSource
                    SessionLogger.logActivate(activityName, source, appContext)
                } else if (lastEventTime != null) {
                    val elapsed = time - lastEventTime
                    // A timeout from the settings is read in seconds and multiplied to
                    // milliseconds. With the default 60, a gap of 61000 ms restarts the session,
                    // 30000 ms adds one interruption, and 800 ms changes nothing.
                    val settings = g0_2.b(x_2.b())
                    // A session idle longer than the configured timeout (60 s by default) starts anew
                    if (elapsed > (settings?.d ?: 60) * 1000) {
                        // The ending session is logged as deactivated before it is replaced, so
                        // the logger receives the session that actually ended.
                        SessionLogger.logDeactivate(activityName, SessionTracker.currentSession, SessionTracker.sessionSource)
                        val source = SessionTracker.sessionSource
                        SessionLogger.logActivate(activityName, source, appContext)
                        SessionTracker.currentSession = Session(time, null)
                    } else if (elapsed > 1000L) {
                        val session = SessionTracker.currentSession
                        if (session != null) {
                            session.interruptionCount++
                        }
                    }
                }
                // This runs on every path, whether the session is new, restarted or continuing.
                // The next event therefore measures its gap from this time.
                val updated = SessionTracker.currentSession
                if (updated != null) {
                    updated.lastEventTime = time
                }
                val saved = SessionTracker.currentSession
                saved?.save()
            }
        }
    }
}
