/*
 * One object stands in for many callback interfaces, and each method casts target to the type it
 * needs, so a target that does not match the kind fails with ClassCastException at the first cast.
 * Its paths group database rows into a map, serialise session events, wire a native crash
 * component and rollouts subscribers, forward ad impressions and app-set IDs, and continue tasks
 * that enqueue reports, release a latch, read registration responses or finish a config
 * activation. The Task-taking then continues a finished task, while the other then turns a plain
 * result into an already completed Task.
 */
package app.diagnostics

import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.View

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.vungle.ads.BannerView
import com.vungle.ads.internal.h0_2
import com.vungle.ads.t1_2

import dd.i0_2
import dd.j0_2

import g1.t_2

import app.diagnostics.j_2

import java.io.IOException
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

import o2.q_2

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

import org.json.JSONArray
import org.json.JSONException

import q0.u_2

import yb.b0_2

/**
 * Shared callback implementation; [kind] selects the behaviour where one
 * interface method serves several callers.
 */
class CallbackAdapter(val target: Any, val kind: Int) :
    j_2,
    u_2,
    q0.b_2,
    qc.a_2,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    a9.e_2,
    gb.a_2,
    h0_2,
    OnSuccessListener<Any?>,
    EventListener.Factory {

    override fun a(
        t: t_2,
    ) {
        val host = target as zf.n_2
        // Nothing runs when the host's optional function c is null.
        host.c?.invoke()
    }

    override fun apply(
        o: Any,
    ): Any? {
        // Kind 0 fills the target map from a cursor; every other kind serialises one session event
        // to bytes.
        when (kind) {
            0 -> {
                val map = target as MutableMap<Long, MutableSet<j9.k_2>>
                val cursor = o as Cursor
                // Column 0 is the key and columns 1 and 2 build the entry; a key's set is created
                // on first sight, so rows (5,"a","b") and (5,"c","d") leave map[5] holding two
                // entries.
                while (cursor.moveToNext()) {
                    val l = cursor.getLong(0)
                    val already = map[l]
                    val set = if (already != null) {
                        already
                    } else {
                        val s = HashSet<j9.k_2>()
                        map[l] = s
                        s
                    }
                    set.add(j9.k_2(cursor.getString(1), cursor.getString(2)))
                }
                // The result is left in the target map, so callers read that rather than the
                // return value.
                return null
            }
            else -> {
                val preparation = target as dd.k_2
                val event = o as i0_2
                val s = j0_2.b.m(event)
                Log.d("EventGDTLogger", "Session Event: $s")
                // The logged string is what gets encoded, using the charset held in ai.a_2.a.
                return s.toByteArray(ai.a_2.a)
            }
        }
    }

    override fun c(
        c: qc.c_2,
    ) {
        // Kind 6 stores a resolved native component; every other kind registers target as a
        // rollouts subscriber.
        when (kind) {
            6 -> {
                val deferredBridge = target as vb.b_2
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
                }
                val bridge = c.get() as vb.a_2
                // Stores the component in the target's b holder for later readers.
                deferredBridge.b.set(bridge)
                return
            }
            else -> {
                val subscriber = target as vb.c_2
                val deferredBridge = (c.get() as bd.a_2) as yc.j_2
                val bridge = deferredBridge.a().i
                (bridge.d as MutableSet<vb.c_2>).add(subscriber)
                val storageClient = (bridge.a as zc.d_2).b()
                storageClient.addOnSuccessListener(bridge.c as Executor, q_2(bridge, storageClient, subscriber, 13))
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d(
                        "FirebaseCrashlytics",
                        "Registering RemoteConfig Rollouts subscriber",
                        null,
                    )
                }
                return
            }
        }
    }

    override fun create(
        call: Call,
    ): EventListener {
        val listener = target as EventListener
        return Util.a(listener, call)
    }

    override fun n(
        view: View,
    ): Boolean {
        val sheet = target as BottomSheetDragHandleView
        val companion =
            BottomSheetDragHandleView.j
        return sheet.c()
    }

    override fun onImpression(
        view: View,
    ) {
        when (kind) {
            15 -> {
                val ad = target as BannerView
                // Kind 15 treats target as a BannerView; any other kind treats it as t1_2. Both
                // hand the view to a static helper on that type.
                BannerView.a(ad, view)
            }
            else -> {
                val ad = target as t1_2
                t1_2.c(ad, view)
            }
        }
    }

    override fun onSuccess(
        o: Any?,
    ) {
        val platform = target as com.vungle.ads.internal.platform.b_2
        // The app-set info may be null and is passed on as it is.
        com.vungle.ads.internal.platform.b_2.b(platform, o as AppSetIdInfo?)
    }

    override fun then(task: Task<Any?>): Any? {
        // Kind 8 finishes a report enqueue, 9 releases a latch, 10 reads a registration response,
        // and any other kind finishes a config activation.
        when (kind) {
            8 -> {
                val service = target as dc.b_2
                if (task.isSuccessful) {
                    val result = task.result as yb.a_2
                    val msg = "Crashlytics report successfully enqueued to DataTransport: ${result.b}"
                    val logger = vb.e_2.a
                    logger.c(msg)
                    val file = result.c
                    // The result stays true even when the file cannot be deleted; that failure is
                    // only logged.
                    val deleted = file.delete()
                    if (deleted) {
                        logger.c("Deleted report file: ${file.path}")
                    } else {
                        logger.f("Crashlytics could not delete report file: ${file.path}", null)
                    }
                    return true
                }
                val tag = "FirebaseCrashlytics"
                val err = "Crashlytics report could not be enqueued to DataTransport"
                Log.w(tag, err, task.exception)
                return false
            }
            9 -> {
                val latch = target as CountDownLatch
                val guard = b0_2.a
                // Counts down whatever the task's outcome, so a thread waiting on the latch is
                // released on failure as well as success.
                latch.countDown()
                return null
            }
            10 -> {
                val service = target as dc.b_2
                // getResult rethrows the task's IOException as it is; a null bundle is mapped to
                // SERVICE_NOT_AVAILABLE.
                val result = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // Keys are checked in order registration_id, unregistered, error: error "RST"
                // throws INSTANCE_ID_RESET, any other error throws with its own text, and a bundle
                // with none of the keys is logged and throws SERVICE_NOT_AVAILABLE.
                val stringValue = result.getString("registration_id")
                if (stringValue != null) {
                    return stringValue
                }
                val unregisteredSessionID = result.getString("unregistered")
                if (unregisteredSessionID != null) {
                    return unregisteredSessionID
                }
                val error = result.getString("error")
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                val response = "Unexpected response: $result"
                // The new Throwable only adds a stack trace to the warning.
                Log.w("FirebaseMessaging", response, Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
            else -> {
                val service = target as yc.c_2
                if (task.isSuccessful) {
                    val settingsCache = service.d
                    // Replaces the cached task with a completed null result under the cache lock,
                    // then deletes the backing file under the file object's own lock.
                    synchronized(settingsCache) {
                        settingsCache.c = Tasks.forResult(null)
                    }

                    val file = settingsCache.b
                    synchronized(file) {
                        file.a.deleteFile(file.b)
                    }
                    val copy = task.result as zc.f_2?
                    if (copy != null) {
                        val abtExperiments: JSONArray = copy.d
                        val listener = service.b
                        if (listener != null) {
                            // Parse and update failures are only logged, so rollout publishing
                            // below still runs.
                            try {
                                listener.c(yc.c_2.b(abtExperiments))
                            } catch (e: JSONException) {
                                Log.e(
                                    "FirebaseRemoteConfig",
                                    "Could not parse ABT experiments from the JSON response.",
                                    e,
                                )
                            } catch (e: mb.a_2) {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "Could not update ABT experiments.",
                                    e,
                                )
                            }
                        }
                        val rolloutsStateSubscriptionsHandler = service.i
                        try {
                            val settingsResponse =
                                (rolloutsStateSubscriptionsHandler.b as vb.d_2).i(
                                    copy,
                                )
                            // Each subscriber gets its own job on the handler's executor, and
                            // every job carries the same computed state.
                            for (rolloutStateSubscriber in rolloutsStateSubscriptionsHandler.d as Set<vb.c_2>) {
                                (rolloutsStateSubscriptionsHandler.c as Executor).execute(
                                    ad.a_2(
                                        rolloutStateSubscriber,
                                        settingsResponse,
                                        1,
                                    ),
                                )
                            }
                        } catch (e: yc.e_2) {
                            // A failure to compute the state is logged, and activation still
                            // reports true.
                            Log.w(
                                "FirebaseRemoteConfig",
                                "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.",
                                e,
                            )
                        }
                    } else {
                        Log.e(
                            "FirebaseRemoteConfig",
                            "Activated configs written to disk are null.",
                        )
                    }
                    // Any successful task returns true, even with a null result; a failed task
                    // returns false.
                    return true
                }
                return false
            }
        }
    }

    override fun then(
        o: Any?,
    ): Task<Any?> {
        val metadata = target as zc.g_2
        val info = o as zc.f_2?
        val companion = zc.h_2.j
        // The incoming result is ignored, and the returned task is already complete with target as
        // its value.
        return Tasks.forResult(metadata)
    }
}
