/*
 * Serves as three callbacks in one class: a result callback, a guarded action and a listener for
 * p_2. The meaning of b, c and a depends on which method is called. onResult expects the values of
 * the second constructor. execute expects b to be a SchedulingHost and c a ScheduleTarget. invoke
 * expects the values of the first constructor. Values of the wrong type throw ClassCastException
 * when that method runs.
 */
package com.applovin.exoplayer2.a

import android.content.Intent
import android.util.Pair
import com.applovin.exoplayer2.ab_2
import com.applovin.exoplayer2.l.p_2
import com.facebook.internal.k_2
import com.facebook.n_2
import guard.GuardedAction
import kotlin.jvm.internal.Ref
import result.ResultCallback
import result.ResultLauncher
import scheduling.ScheduleTarget
import scheduling.Scheduler
import scheduling.SchedulingHost

class j_2 : p_2.a_2<Any?>, ResultCallback<Any?>, GuardedAction<Any?> {
    val b: Any?
    val c: Any?
    val a: Int

    constructor(a: Int, b: b_2.a_2?, c: Any?) {
        this.b = b
        this.c = c
        this.a = a
    }

    constructor(b: n_2?, a: Int, c: Ref.ObjectRef<Any?>) {
        this.b = b
        this.a = a
        this.c = c
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResult(o: Any?) {
        val callbackManager = b as n_2?
        val requestCode = a
        val launcherRef = c as Ref.ObjectRef<Any?>
        val result = o as Pair<*, *>
        // With no callback manager, a fresh k_2 is created so the result is still dispatched.
        val manager = callbackManager ?: k_2()
        val first = result.first
        // The first element of the pair must be a Number. toInt narrows it, so a Long of 5 becomes
        // 5.
        val resultCode = (first as Number).toInt()
        val data = result.second as Intent?
        (manager as k_2).a(requestCode, resultCode, data)

        // The result is delivered, so the launcher is released and its reference dropped.
        val launcher = launcherRef.element as ResultLauncher?
        if (launcher != null) {
            // Unregistering and clearing the reference happen under the launcher's own lock, so
            // other code that locks the same launcher sees either both steps or neither.
            synchronized(launcher) {
                launcher.unregister()
                launcherRef.element = null
            }
        }
    }

    override fun execute(): Any? {
        val host = b as SchedulingHost
        // c may be null and is passed on as it is. The attempt number sent to the scheduler is a
        // plus one, so a value of 0 schedules attempt 1.
        val target = c as ScheduleTarget?
        val attempt = a + 1
        (host.scheduler as Scheduler).schedule(target, attempt, false)
        return null
    }

    override fun invoke(o: Any?) {
        // All three fields and the argument go to a_2.e0 unchanged. Any of them may be null after
        // the casts.
        a_2.e0(b as b_2.a_2?, c as ab_2?, a, o as b_2?)
    }
}
