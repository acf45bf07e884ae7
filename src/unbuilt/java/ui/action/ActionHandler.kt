package ui.action

import app.albummedia.MediaFileAdapter
import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import app.cast.BaseCastActivity
import com.bumptech.glide.d_2
import com.connectsdk.device.ConnectableDevice
import com.facebook.internal.j_2
import com.facebook.login.t_2
import com.google.android.play.core.review.ReviewManagerFactory
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.list.AlbumMediaActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity
import concurrent.CompletableResult
import app.connect.ConnectSession
import databinding.RateDialogBinding
import dispatch.HandlerDispatcher
import futures.ReceiverState
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import ledger.StateLedger
import model.AppInstalledTVModel
import model.MediaModel
import app.remote.search.ActivityAction
import app.ui.NativeAdAdapter
import app.tvdialog.RatingDialog
import sony.remote.RegisterRequest
import sony.remote.SonyRemoteController
import tasks.TaskRunner
import util.AppUtils

/** Single-argument callback that runs one of several captured actions, chosen by [id]. */
class ActionHandler(
    val id: Int,
    val state: Any,
    val payload: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /** Completes the pending future from a finished job, or drops a posted callback. */
    fun invoke(e: Throwable?) {
        // Id 0 turns a finished job into the pending future's outcome: cancelled, failed or
        // resolved.
        when (id) {
            0 -> {
                if (e != null) {
                    // A cancelled job cancels the future with interruption instead of failing it
                    // with the cancellation as an exception.
                    if (e is CancellationException) {
                        val receiver = state as ReceiverState
                        receiver.attemptedSetting = true
                        val future = receiver.future
                        // The receiver's fields are cleared only when the future accepts this
                        // outcome. If it was already completed, the references stay in place, but
                        // attemptedSetting is still set above.
                        if (future != null && future.delegate.cancel(true)) {
                            receiver.tag = null
                            receiver.future = null
                            receiver.cancellationFuture = null
                        }
                    } else {
                        val receiver = state as ReceiverState
                        receiver.attemptedSetting = true
                        val future = receiver.future
                        if (future != null && future.delegate.setException(e)) {
                            receiver.tag = null
                            receiver.future = null
                            receiver.cancellationFuture = null
                        }
                    }
                } else {
                    val receiver = state as ReceiverState
                    // A null throwable means the job finished normally, so the completed value is
                    // read from the payload.
                    val resolution = (payload as CompletableResult).getCompleted()
                    receiver.attemptedSetting = true
                    val future = receiver.future
                    if (future != null && future.delegate.set(resolution)) {
                        receiver.tag = null
                        receiver.future = null
                        receiver.cancellationFuture = null
                    }
                }
            }
            // Removes the posted runnable so it does not run after this point.
            10 -> {
                val dispatcher = state as HandlerDispatcher
                dispatcher.handler.removeCallbacks(payload as Runnable)
            }
            else -> {
                // This branch serves every id other than 0 and 10 that is routed through
                // invoke(Throwable?).
                state as StateLedger
                state.forgetFrame(payload)
            }
        }
    }

    /** Handles view clicks: casting, item selection and rating submission. */
    fun handleClick() {
        when (id) {
            3 -> {
                val activity = state as BaseCastActivity
                val selectedModel = payload as MediaModel
                BaseCastActivity.startPreview(activity, null, selectedModel.type, 1)
            }
            4 -> {
                val activity = state as AlbumMediaActivity
                // Media types other than these three log no event.
                when (activity.getMediaType()) {
                    "audio" -> d_2.T(activity, "cast_audio_cast_click", null, "")
                    "image" -> d_2.T(activity, "cast_photo_cast_click", null, "")
                    "video" -> d_2.T(activity, "cast_video_cast_click", null, "")
                }
                // Without a connected session, the user is sent to device search instead of the
                // preview.
                if (ConnectSession.isConnected()) {
                    val adapter = payload as MediaFileAdapter
                    BaseCastActivity.startPreview(activity, adapter.getSelectedItems(), null, 2)
                } else {
                    AppUtils.startActivity(activity, SearchDeviceActivity::class.java)
                }
            }
            5 -> {
                val block = state as NativeAdAdapter
                val model = payload as AppInstalledTVModel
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
                // A zero rating means no star was chosen, so the dialog stays open.
                if (rating == 0f) {
                    Toast.makeText(dialog.activity, R.string.please_give_rating, Toast.LENGTH_SHORT).show()
                } else {
                    dialog.dismiss()
                    dialog.context?.let {
                        d_2.T(it, "rate_submit", "rate_star_${rating.toInt()}", rating.toInt().toString())
                    }
                    // Ratings below 4 never request a store review.
                    if (rating < 4) {
                        dialog.event?.invoke()
                        dialog.activity?.let {
                            Toast.makeText(it, R.string.thank_u, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // Without an activity, nothing is recorded and no review is requested.
                        val activity = dialog.activity ?: return
                        val prefs = activity.getSharedPreferences("data", Context.MODE_PRIVATE)
                        // The rated flag is written before the review request, so it stays set
                        // even if the review flow fails.
                        prefs.edit { putBoolean("rated", true) }
                        val reviewManager = ReviewManagerFactory.create(activity.applicationContext ?: activity)
                        val request = reviewManager.requestReviewFlow()
                        // The review flow is launched only when the request succeeds. A failed
                        // request is dropped silently.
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
        // Both branches set this to true, so callers always receive true.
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
                TaskRunner.execute(RegisterRequest(device.manager, code, callback), null)
                handled = true
            }
        }
        return handled
    }

    /**
     * Ids 8 and 9 have no branch of their own. Id 8 reaches the Sony branch of onCodeSubmitted,
     * and id 9 reaches the rating branch of handleClick. Any other unlisted id reaches the
     * StateLedger branch.
     */
    override fun invoke(param1: Any?): Any = when (id) {
        0, 10 -> { invoke(param1 as Throwable?); Unit }
        1 -> {
            param1 as ActivityResult
            // A result code of -1 is Activity.RESULT_OK. Any other result finishes the host
            // activity.
            if (param1.resultCode == -1) {
                val loginFragment = state as t_2
                loginFragment.a().i(j_2.Login.e(), param1.resultCode, param1.data)
            } else {
                (payload as FragmentActivity).finish()
            }
            Unit
        }
        2 -> {
            // A false value is ignored.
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
        7, 8 -> onCodeSubmitted(param1 as String)
        else -> { invoke(param1 as Throwable?); Unit }
    }
}
