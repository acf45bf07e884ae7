package ui.action

import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import com.facebook.internal.j_2
import com.facebook.login.t_2
import concurrent.CompletableResult
import dispatch.HandlerDispatcher
import futures.ReceiverState
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import ledger.StateLedger

/**
 * Out of the build: the ids of the built ActionHandler (src/main/java/ui/action/ActionHandler.kt) that belong to
 * libraries whose classes are not in the tree: 0 (a coroutine job completing a callback-to-future adapter:
 * futures.ReceiverState, concurrent.CompletableResult), 1 (Facebook's login result: com.facebook.login.t_2,
 * com.facebook.internal.j_2), 10 (a handler dispatcher dropping a posted callback: dispatch.HandlerDispatcher) and
 * the unlisted ids (ledger.StateLedger). They stand as in the first commit.
 */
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
        else -> { invoke(param1 as Throwable?); Unit }
    }
}
