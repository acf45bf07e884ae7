/*
 * Maps an integer kind, fixed at construction, to one small action on an owner whose expected type
 * differs per kind. invoke(Any?) casts its argument to what the kind needs. It then returns a
 * value directly, routes click kinds (2, 3, 4, 7, 8, 9) through onClick, or routes kinds 15, 17
 * and 18 through invoke(Throwable?). A kind paired with an owner of another type fails with
 * ClassCastException at the first cast.
 */
package app.datastore2

import app.ads.AdHelper
import android.content.Context
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import app.ui.BaseActivity
import app.ui.BaseBindingDialogFragment
import com.google.android.gms.tasks.CancellationTokenSource
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.htu.HowToUseActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.intro.IntroActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.policy.PolicyActivity
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.IconConnectDeviceView
import app.connect.ConnectSession
import dialog.ActionDialog
import app.tvdialog.GuideConnectDialog
import app.tvdialog.RatingDialog
import app.tutorial.HowToUseCallback
import intro.IntroCallback
import java.util.concurrent.CancellationException

class ViewActionHandler(private val owner: Any?, private val kind: Int) : (Any?) -> Any? {

    /**
     * Kinds 2, 3, 4, 7 and 8 have their own branches. Any other kind, including 9, treats owner as
     * an ActionDialog and confirms before dismissing.
     */
    fun onClick() {
        when (kind) {
            2 -> {
                val activity = owner as HowToUseActivity
                AdHelper.show(activity, HowToUseCallback(activity, 0))
            }
            3 -> {
                val activity = owner as IntroActivity
                com.bumptech.glide.d_2.logEvent(activity, "onboarding3_next_click")
                // count_next_intro reads as 1 when unset. The rating dialog replaces goNext when
                // the stored count is 2, 5 or 9 and rated is false. For example, the first tap
                // reads 1 and moves on, and the second reads 2 and shows the dialog.
                if ((activity.appPrefs.sharedPreferences.getInt("count_next_intro", 1) == 2
                            || activity.appPrefs.sharedPreferences.getInt("count_next_intro", 1) == 5
                            || activity.appPrefs.sharedPreferences.getInt("count_next_intro", 1) == 9
                            ) && !activity.appPrefs.sharedPreferences.getBoolean("rated", false)
                ) {
                    val rateDialog: BaseBindingDialogFragment<*> = RatingDialog(IntroCallback(activity, 0))
                    val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                    rateDialog.showDialog(supportFragmentManager)
                } else {
                    IntroActivity.goNext(activity)
                }
                // The count grows by one after either path, so each tap moves toward the next
                // threshold; the tap that reads 9 stores 10.
                val prefs = activity.appPrefs
                val count = prefs.sharedPreferences.getInt("count_next_intro", 1) + 1
                val editor = prefs.editor
                editor.putInt("count_next_intro", count)
                editor.apply()
            }
            4 -> {
                val activity = owner as PolicyActivity
                AdHelper.show(activity, DataStoreTask(activity, 9))
            }
            7 -> {
                ConnectSession.disconnectDevice()
                (owner as GuideConnectDialog).dismiss()
            }
            8 -> {
                val dialog = owner as RatingDialog
                val context: Context? = dialog.context
                // dialog.context is null once the fragment is detached, so the event is logged
                // only while attached. Dismissal and onClose still run either way.
                if (context != null) {
                    com.bumptech.glide.d_2.logEvent(context, "rate_not_now", null, "")
                }
                dialog.dismiss()
                // onClose is optional and is called only after dismiss() has been requested.
                val listener = dialog.onClose
                if (listener != null) {
                    listener()
                }
            }
            else -> {
                val dialog = owner as ActionDialog
                dialog.onConfirm()
                dialog.dismiss()
            }
        }
    }

    override fun invoke(p: Any?): Any? {
        when (kind) {
            2 -> {
                p as View?
                onClick()
                return Unit
            }
            3 -> {
                p as View?
                onClick()
                return Unit
            }
            4 -> {
                p as View?
                onClick()
                return Unit
            }
            5 -> {
                val callback = p as OnBackPressedCallback
                // Disabling the callback first lets a back dispatch made from navigateBack reach the
                // next handler instead of re-entering here. If navigateBack throws, the callback
                // stays disabled.
                callback.isEnabled = false
                (owner as BaseActivity<*>).navigateBack()
                callback.isEnabled = true
                return Unit
            }
            6 -> {
                // A null Boolean fails at the !! below with NullPointerException. true shows
                // ic_casting and false shows ic_not_cast.
                val isConnected = p as Boolean?
                val ivCast: AppCompatImageView = owner as IconConnectDeviceView
                ivCast.setImageResource(
                    if (isConnected!!) R.drawable.ic_casting
                    else R.drawable.ic_not_cast
                )
                return Unit
            }
            7 -> {
                p as View?
                onClick()
                return Unit
            }
            8 -> {
                p as View?
                onClick()
                return Unit
            }
            9 -> {
                p as View?
                onClick()
                return Unit
            }
            10 -> {
                // This is an identity check. An element that is the owner collection itself
                // renders as a marker instead of calling its own toString, which would recurse
                // without end.
                return if (p === owner as Collection<*>) "(this Collection)" else p.toString()
            }
            11 -> {
                (owner as ArrayList<String>).add(p as String)
                return Unit
            }
            12 -> {
                val projection = p as kotlin.reflect.KTypeProjection
                val variance = projection.variance
                val result: String
                if (variance == null) {
                    result = "*"
                } else {
                    val type = projection.type
                    // The type renders through toString(); the stdlib's own rendering of its type
                    // references is private to it.
                    val typeString = type.toString()
                    // Ordinals follow KVariance's order INVARIANT, IN, OUT. An OUT projection
                    // whose type renders as kotlin.String gives "out kotlin.String".
                    result = when (variance.ordinal) {
                        0 -> typeString
                        1 -> "in $typeString"
                        2 -> "out $typeString"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return result
            }
            // as binds tighter than +, so both sides are cast first. Owner "ab" and p "cd" give
            // "abcd", and a non-String on either side throws ClassCastException.
            13 -> return owner as String + p as String
            // The range's end is inclusive: owner "hello" with 1..3 gives "ell". A range past the
            // end throws IndexOutOfBoundsException.
            14 -> return (owner as CharSequence).substring(p as IntRange)
            15 -> {
                invoke(p as Throwable?)
                return Unit
            }
            16 -> {
                val e = p as Throwable
                val create = owner as (Throwable) -> Any?
                // keep the recreated exception only if it carries the original message
                return runCatching {
                    val created = create(e) as Throwable
                    // The copy is also kept when its message equals e.toString(). For
                    // IllegalStateException("boom"), a copy whose message is null is dropped. A
                    // throw from create, or a result that is not a Throwable, yields null through
                    // runCatching.
                    if (e.message != created.message && created.message != e.toString()) null else created
                }.getOrNull()
            }
            17 -> {
                invoke(p as Throwable?)
                return Unit
            }
            18 -> {
                invoke(p as Throwable?)
                return Unit
            }
            else -> {
                // Only checks that p is a List and returns owner unchanged.
                p as List<*>
                return owner
            }
        }
    }

    /**
     * The Throwable is never read. Kind 15 resumes the continuation with a successful Unit, kind
     * 17 releases one semaphore permit, and every other kind cancels the token source.
     */
    fun invoke(e: Throwable?) {
        when (kind) {
            15 -> (owner as kotlin.coroutines.Continuation<Unit>).resumeWith(Result.success(Unit))
            17 -> (owner as kotlinx.coroutines.sync.Semaphore).release()
            else -> (owner as CancellationTokenSource).cancel()
        }
    }
}
