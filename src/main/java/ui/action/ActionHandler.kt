/*
 * Dispatches one callback object to unrelated UI actions by its id: casting selected media,
 * passing list selections to an adapter's listener, submitting a star rating, sending a pairing
 * code, and a run-once guard. invoke is the entry point. It sends ids 3, 4, 5, 6 and 9 to
 * handleClick and ids 7 and 8 to onCodeSubmitted, handles id 2 itself, and returns Unit for any
 * other id. Each id fixes the runtime types of state and payload, so the matching pair must be
 * supplied at construction, or the casts throw.
 */
package ui.action

import app.albummedia.MediaFileAdapter
import android.content.Context
import android.widget.Toast
import androidx.core.content.edit
import app.cast.BaseCastActivity
import com.bumptech.glide.d_2
import com.connectsdk.device.ConnectableDevice
import com.google.android.play.core.review.ReviewManagerFactory
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.list.AlbumMediaActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity
import app.connect.ConnectSession
import databinding.RateDialogBinding
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import model.AppInstalledTVModel
import model.MediaModel
import app.remote.search.ActivityAction
import app.ui.NativeAdAdapter
import app.tvdialog.RatingDialog
import sony.remote.RegisterRequest
import sony.remote.SonyRemoteController
import app.media.CastSubscriptions
import app.util.AppUtils

/**
 * Single-argument callback that runs one of several captured actions, chosen by [id]. (Ids 0, 1, 10
 * and the unlisted ones, library internals: futures, a login result, posted callbacks, stand out of
 * the build under src/unbuilt/java.)
 */
class ActionHandler(
    val id: Int,
    val state: Any,
    val payload: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /** Handles view clicks: casting, item selection and rating submission. */
    fun handleClick() {
        when (id) {
            3 -> {
                val activity = state as BaseCastActivity<*>
                val selectedModel = payload as MediaModel
                // Only the chosen model's type is passed to the preview, not the model itself.
                BaseCastActivity.startPreview(activity, type = selectedModel.type)
            }
            4 -> {
                val activity = state as AlbumMediaActivity
                when (activity.mediaType) {
                    "audio" -> d_2.logEvent(activity, "cast_audio_cast_click", null, "")
                    "image" -> d_2.logEvent(activity, "cast_photo_cast_click", null, "")
                    "video" -> d_2.logEvent(activity, "cast_video_cast_click", null, "")
                }
                // When a session is connected, the adapter's selected items go straight to
                // preview. Otherwise the user is sent to device search and nothing is cast.
                if (ConnectSession.isConnected()) {
                    val adapter = payload as MediaFileAdapter
                    BaseCastActivity.startPreview(activity, adapter.getSelectedItems())
                } else {
                    AppUtils.openActivity(activity, SearchDeviceActivity::class.java)
                }
            }
            5 -> {
                val block = state as NativeAdAdapter
                val model = payload as AppInstalledTVModel
                // Ids 5 and 6 share one adapter listener but pass different arguments: id 5 passes
                // the installed app's code, and id 6 passes the device object itself.
                block.listener.invoke(model.code)
            }
            6 -> {
                val block = state as NativeAdAdapter
                block.listener.invoke(payload as ConnectableDevice)
            }
            else -> {
                val binding = state as RateDialogBinding
                val dialog = payload as RatingDialog
                val rating = binding.ratingBar.rating
                // A zero rating means no star was chosen, so the dialog stays open and only a
                // prompt toast appears.
                if (rating == 0f) {
                    Toast.makeText(dialog.activity, R.string.please_give_rating, Toast.LENGTH_SHORT).show()
                } else {
                    dialog.dismiss()
                    dialog.context?.let {
                        // toInt truncates, so a rating of 3.5 is logged as rate_star_3 with the
                        // value 3.
                        d_2.logEvent(it, "rate_submit", "rate_star_${rating.toInt()}", rating.toInt().toString())
                    }
                    // A rating below 4, such as 3.0, runs the dialog's event callback and thanks
                    // the user. A rating of 4 or 5 stores the rated flag and requests the in-app
                    // review flow.
                    if (rating < 4) {
                        dialog.event?.invoke()
                        dialog.activity?.let {
                            Toast.makeText(it, R.string.thank_u, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // Without an activity the method returns here, before the rated flag is
                        // written or a review is requested.
                        val activity = dialog.activity ?: return
                        val prefs = activity.getSharedPreferences("data", Context.MODE_PRIVATE)
                        prefs.edit { putBoolean("rated", true) }
                        val reviewManager = ReviewManagerFactory.create(activity.applicationContext ?: activity)
                        val request = reviewManager.requestReviewFlow()
                        // The request completes asynchronously, and the review flow launches only
                        // if it succeeded. On failure nothing further happens.
                        request.addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                reviewManager.launchReviewFlow(activity, task.result)
                            }
                        }
                    }
                }
            }
        }
    }

    /** Sends an entered pairing code to the device being connected. */
    fun onCodeSubmitted(code: String): Boolean {
        var handled = false
        when (id) {
            7 -> {
                val activity = state as SearchDeviceActivity
                activity.showLoading()
                val device = payload as ConnectableDevice
                device.sendPairingKey(code)
                handled = true
            }
            else -> {
                val activity = state as SearchDeviceActivity
                activity.showLoading()
                // Id 8 assumes the current session controller is a SonyRemoteController. Any other
                // controller fails this cast.
                val device = ConnectSession.currentJob as SonyRemoteController
                @Suppress("UNCHECKED_CAST")
                val callback = ActivityAction(activity, null, payload as (() -> Unit)?)
                // The request carries the controller's manager, the entered code and the
                // activity-bound callback.
                CastSubscriptions.execute(RegisterRequest(device.manager, code, callback), null)
                handled = true
            }
        }
        // Both branches set handled to true before returning, so this always returns true.
        return handled
    }

    /**
     * Ids 8 and 9 have no branch of their own. Id 8 reaches the Sony branch of onCodeSubmitted,
     * and id 9 reaches the rating branch of handleClick.
     */
    override fun invoke(param1: Any?): Any = when (id) {
        2 -> {
            // A false value does nothing and leaves the flag as it is, so a later true value still
            // runs the action.
            if (param1 as Boolean) {
                // Runs the captured action only on the first true value.
                val done = state as Ref.BooleanRef
                if (!done.element) {
                    done.element = true
                    (payload as Function0<*>).invoke()
                }
            }
            Unit
        }
        3, 4, 5, 6, 9 -> { handleClick(); Unit }
        // These ids return onCodeSubmitted's Boolean rather than Unit.
        7, 8 -> onCodeSubmitted(param1 as String)
        else -> Unit
    }
}
