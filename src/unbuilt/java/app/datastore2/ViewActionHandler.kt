package app.datastore2

import app.ads.AdHelper
import android.content.Context
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import app.ui.BaseActivity
import base.BaseDialog
import com.google.android.gms.tasks.CancellationTokenSource
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.htu.HowToUseActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.intro.IntroActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.policy.PolicyActivity
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.IconConnectDeviceView
import app.connect.ConnectSession
import dialog.ActionDialog
import app.tvdialog.GuideConnectDialog
import dialog.RateDialog
import app.tutorial.HowToUseCallback
import intro.IntroCallback
import oi.e1_2
import oi.q1_2
import java.util.concurrent.CancellationException

/**
 * Behaviour is chosen by kind, and the type of owner must match that kind. A mismatched pair fails
 * with ClassCastException.
 */
class ViewActionHandler(private val owner: Any?, private val kind: Int) : (Any?) -> Any? {

    fun describeElement(index: Int): String {
        return when (kind) {
            21 -> {
                val descriptor = owner as mi.h_2
                "${descriptor.f[index]}: ${descriptor.g[index].i()}"
            }
            else -> {
                val descriptor = owner as e1_2
                "${descriptor.e[index]}: ${descriptor.h(index).i()}"
            }
        }
    }

    fun buildDescriptor(builder: mi.a_2) {
        when (kind) {
            19 -> {
                val fallback = (owner as li.a_2).b
                // Without b, the annotations fall back to jh.p_2.a.
                val annotations = fallback?.descriptor?.annotations
                builder.a = annotations ?: jh.p_2.a
            }
            20 -> {
                mi.a_2.a(builder, "type", q1_2.b)
                // The name embeds what e_2.b() returns. If it returns Foo, the name is
                // kotlinx.serialization.Polymorphic<Foo>.
                mi.a_2.a(
                    builder, "value",
                    ih.b_2.k(
                        "kotlinx.serialization.Polymorphic<" + ((owner as li.f_2).a as kotlin.jvm.internal.e_2).b() + ">",
                        mi.l_2.a, arrayOf<mi.g_2>(), mi.k_2.b
                    )
                )
                builder.a = jh.p_2.a
            }
            22 -> {
                builder.a = (owner as oi.c0_2).d
            }
            else -> {
                val serializer = owner as li.a_2
                mi.a_2.a(builder, "first", serializer.b!!.descriptor)
                mi.a_2.a(builder, "second", (serializer.d as li.c_2).descriptor)
                mi.a_2.a(builder, "third", (serializer.e as li.c_2).descriptor)
            }
        }
    }

    fun setNode(node: pi.j_2) {
        when (kind) {
            25 -> {
                val encoder = owner as qi.c_2
                encoder.N(jh.n_2.H0(encoder.a) as String, node)
            }
            else -> (owner as kotlin.jvm.internal.y_2<Any?>).a = node
        }
    }

    fun onClick() {
        when (kind) {
            2 -> {
                val activity = owner as HowToUseActivity
                AdHelper.show(activity, HowToUseCallback(activity, 0))
            }
            3 -> {
                val activity = owner as IntroActivity
                com.bumptech.glide.d_2.U(activity, "onboarding3_next_click")
                // The counter starts at 1, so values 2, 5 and 9 are the 2nd, 5th and 9th Next
                // taps. On those taps the rate dialog is shown instead of moving on, unless the
                // user has already rated.
                if ((activity.appPrefs.sharedPreferences.getInt("count_next_intro", 1) == 2
                            || activity.appPrefs.sharedPreferences.getInt("count_next_intro", 1) == 5
                            || activity.appPrefs.sharedPreferences.getInt("count_next_intro", 1) == 9
                            ) && !activity.appPrefs.sharedPreferences.getBoolean("rated", false)
                ) {
                    val rateDialog: BaseDialog = RateDialog(IntroCallback(activity, 0))
                    val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                    rateDialog.showDialog(supportFragmentManager)
                } else {
                    IntroActivity.goNext(activity)
                }
                // The counter grows on every tap, including taps that showed the dialog. apply()
                // writes it asynchronously.
                val prefs = activity.appPrefs
                val count = prefs.sharedPreferences.getInt("count_next_intro", 1) + 1
                val editor = prefs.editor
                editor.putInt("count_next_intro", count)
                editor.apply()
            }
            4 -> {
                val activity = owner as PolicyActivity
                AdHelper.show(activity, ActivityAction(activity, 9))
            }
            7 -> {
                ConnectSession.release()
                (owner as GuideConnectDialog).dismiss()
            }
            8 -> {
                val dialog = owner as RateDialog
                val context: Context? = dialog.context
                if (context != null) {
                    com.bumptech.glide.d_2.T(context, "rate_not_now", null, "")
                }
                // The dialog is dismissed before onClose runs, so the listener sees it already
                // gone.
                dialog.dismiss()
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

    /**
     * Kinds that take a View only cast it. A non-View argument still throws.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                invoke(p as Throwable?)
                return Unit
            }
            1 -> {
                invoke(p as Throwable?)
                return Unit
            }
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
                // Disabling the callback first lets a back dispatch made from handleBack reach the
                // next handler instead of re-entering here. If handleBack throws, the callback
                // stays disabled.
                callback.isEnabled = false
                (owner as BaseActivity).handleBack()
                callback.isEnabled = true
                return Unit
            }
            6 -> {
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
                // A collection containing itself prints "(this Collection)" instead of recursing.
                return if (p === owner as jh.a_2<*>) "(this Collection)" else p.toString()
            }
            11 -> {
                (owner as ArrayList<String>).add(p as String)
                return Unit
            }
            12 -> {
                val projection = p as yh.r_2
                val variance = projection.a
                val result: String
                // A null variance is the star projection "*".
                if (variance == null) {
                    result = "*"
                } else {
                    val type = projection.b
                    // A c0_2 type renders through a(true). Other types, or a null result, fall
                    // back to toString().
                    var typeString = (type as? kotlin.jvm.internal.c0_2)?.a(true)
                    if (typeString == null) {
                        typeString = type.toString()
                    }
                    // Ordinal 0 gets no modifier, 1 gets "in" and 2 gets "out". For example,
                    // ordinal 2 with type String gives "out String".
                    result = when (variance.ordinal) {
                        0 -> typeString
                        1 -> "in $typeString"
                        2 -> "out $typeString"
                        else -> throw androidx.fragment.app.w_2()
                    }
                }
                return result
            }
            // The owner text comes first: owner "a" and p "b" give "ab".
            13 -> return owner as String + p as String
            14 -> return ai.k_2.A0(owner as CharSequence, p as xh.f_2)
            15 -> {
                invoke(p as Throwable?)
                return Unit
            }
            16 -> {
                val e = p as Throwable
                // The result is null when create throws or returns a non-Throwable. It is also
                // null when the new message matches neither e.message nor e.toString().
                val create = owner as (Throwable) -> Any?
                // keep the recreated exception only if it carries the original message
                return runCatching {
                    val created = create(e) as Throwable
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
            19 -> {
                buildDescriptor(p as mi.a_2)
                return Unit
            }
            20 -> {
                buildDescriptor(p as mi.a_2)
                return Unit
            }
            21 -> return describeElement((p as Number).toInt())
            22 -> {
                buildDescriptor(p as mi.a_2)
                return Unit
            }
            23 -> return describeElement((p as Number).toInt())
            24 -> {
                buildDescriptor(p as mi.a_2)
                return Unit
            }
            25 -> {
                setNode(p as pi.j_2)
                return Unit
            }
            26 -> {
                setNode(p as pi.j_2)
                return Unit
            }
            else -> {
                // The list is only type-checked. The result is always owner.
                p as List<*>
                return owner as li.c_2
            }
        }
    }

    fun invoke(e: Throwable?) {
        when (kind) {
            0 -> {
                // A failure moves the state to PhotoActivityCallback, where later reads are
                // refused. The file path is released in every case.
                if (e != null) {
                    (owner as DataStoreImpl<*>).state.update(PhotoActivityCallback(e))
                }
                val lock = DataStoreImpl.activeFilesLock
                val store = owner as DataStoreImpl<*>
                // activeFiles is only changed under activeFilesLock.
                synchronized(lock) {
                    DataStoreImpl.activeFiles.remove(store.file.absolutePath)
                }
            }
            1 -> {
                val outputFuture = owner as androidx.work.n_2
                // Normal completion requires the future to be done already. Cancellation cancels
                // it, and any other failure completes it.
                if (e == null) {
                    require(outputFuture.a.isDone())
                } else if (e is CancellationException) {
                    outputFuture.a.cancel(true)
                } else {
                    // The failure is unwrapped one level: e.cause is used when present, otherwise
                    // e.
                    outputFuture.a.j(e.cause ?: e)
                }
            }
            15 -> (owner as ci.g_2<Unit>).resumeWith(Result.success(Unit))
            17 -> (owner as ji.h_2).b()
            else -> (owner as CancellationTokenSource).cancel()
        }
    }
}
