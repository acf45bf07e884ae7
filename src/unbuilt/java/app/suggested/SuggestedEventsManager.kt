/*
 * Keeps two ordered sets of event names read from a settings JSON string and decides for each
 * activity which call handles it. loadSettings fetches a settings object through g0_2.f, fills the
 * sets via parseSettings, initializes PredictionFeature with a cache file and then reprocesses the
 * current activity. processActivity calls ViewObserver.tracker.o when the manager is enabled,
 * PredictionFeature.enabled is true and at least one set is non-empty, and calls e0_2.p otherwise.
 * Each entry point returns early when CrashReporter marks it disabled and routes throwables to
 * CrashReporter.
 */
package app.suggested

import android.app.Activity
import com.applovin.impl.sdk.m0_2
import com.facebook.e0_2
import com.facebook.internal.g0_2
import com.facebook.x_2
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean
import app.tracking.ActivityTracker
import app.files.FileLocator
import org.json.JSONObject
import app.crash.CrashReporter

object SuggestedEventsManager {
    /**
     * LinkedHashSet keeps names in first-seen order and drops repeats. parseSettings only ever
     * adds to these sets.
     */
    val productionEvents: MutableSet<String> = LinkedHashSet<String>()
    val eligibleForPredictionEvents : MutableSet<String> = LinkedHashSet<String>()
    val enabled = AtomicBoolean(false)


    @JvmStatic
    @Synchronized
    fun loadSuggestedEventsAsync(){
        if (CrashReporter.isDisabled(SuggestedEventsManager::class.java)) {
            return
        }
        try {
            // Only the call to execute is guarded here, so a failure while submitting is reported
            // but the task's own run is outside this try.
            x_2.d().execute(m0_2(16))
        } catch (e: Throwable) {
            CrashReporter.handleThrowable(SuggestedEventsManager::class.java, e)
        }
    }

    // Tracks the activity's views while prediction is ready and there are events to match,
    // and stops tracking otherwise.
    @JvmStatic
    fun processActivity(activity: Activity){
        if (CrashReporter.isDisabled(SuggestedEventsManager::class.java)) {
            return
        }
        try {
            try {
                var predictionReady = false
                // PredictionFeature.enabled is read only when the manager flag is set and
                // PredictionFeature is not disabled. A throw while reading it leaves
                // predictionReady false, which routes the activity to e0_2.p.
                if (enabled.get() && !CrashReporter.isDisabled(PredictionFeature::class.java)) {
                    try {
                        predictionReady = PredictionFeature.enabled
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(PredictionFeature::class.java, e)
                    }
                }
                if (predictionReady && (productionEvents.isNotEmpty() || eligibleForPredictionEvents.isNotEmpty())) {
                    ViewObserver.tracker.o(activity)
                } else {
                    e0_2.p(activity)
                }
            } catch (e: Exception) {
            }
        } catch (e: Throwable) {
            CrashReporter.handleThrowable(SuggestedEventsManager::class.java, e)
        }
    }

    fun loadSettings() {
        if (CrashReporter.isDisabled(this)) {
            return
        }
        try {
            val settings = g0_2.f(
                x_2.b(), false
            )
            val suggestedEventSetting = settings?.n

            // If the settings object or its n value is null, loading stops and the sets stay
            // unchanged.
            if (suggestedEventSetting == null) {
                return
            }

            parseSettings(suggestedEventSetting)

            // Prediction setup runs only when the sets hold at least one event name, and a missing
            // cache file stops it before initialize.
            if (productionEvents.isNotEmpty() || eligibleForPredictionEvents.isNotEmpty()) {
                val cacheFile = FileLocator.cacheFile ?: return
                PredictionFeature.initialize(cacheFile)
                // The current activity is reprocessed right away so that the newly loaded names
                // apply to it.
                val activity = ActivityTracker.currentActivity?.get() as Activity?
                if (activity != null) {
                    processActivity(activity)
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            // Only throwables that are not Exceptions, such as Errors, reach this handler, because
            // Exception subclasses are swallowed by the catch above.
            CrashReporter.handleThrowable(this, e)
        }
    }

    fun parseSettings(settings: String) {
        if (CrashReporter.isDisabled(this)) {
            return
        }
        try {
            val obj = JSONObject(settings)
            // Both keys are optional, and an absent key adds nothing. For example,
            // {"production_events":["a","a"]} adds the single name "a" and leaves the other set as
            // it was.
            if (obj.has("production_events")) {
                val events = obj.getJSONArray("production_events")
                val len = events.length()
                var i = 0
                while (i < len) {
                    // Malformed JSON or a non-array value under a key throws, and any names added
                    // before the throw stay in the set.
                    productionEvents.add(events.getString(i))
                    i++
                }
            }
            if (obj.has("eligible_for_prediction_events")) {
                val events = obj.getJSONArray("eligible_for_prediction_events")
                val len = events.length()
                var i = 0
                while (i < len) {
                    eligibleForPredictionEvents.add(events.getString(i))
                    i++
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashReporter.handleThrowable(this, e)
        }
    }
}
