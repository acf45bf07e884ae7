package com.applovin.impl.a.a

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ads.AdHelper
import app.remote.search.ActivityAction
import clickactions.ClickAction
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.FacebookButtonBase
import com.facebook.appevents.q_2
import com.facebook.internal.s1_2
import com.facebook.login.DeviceAuthDialog
import com.facebook.t0_2
import com.google.android.material.datepicker.n_2
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.list.AlbumMediaActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.CustomSwitchBar
import crashguard.CrashGuard
import databinding.ActivityAlbumMediaBinding
import dialogs.AppDialog
import endicon.ClearTextIconDelegate
import endicon.PasswordIconDelegate
import endicon.ToggleIconDelegate
import views.ViewTask

/**
 * a selects the behaviour, and b must be the type that case casts to, or a ClassCastException is
 * thrown.
 */
class d_2(
    val b: Any?,
    val a: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (a) {
            0 -> {
                a_2.g(b as a_2?, view)
            }
            1 -> {
                com.applovin.impl.a.a.b.a.c_2.a(b as com.applovin.impl.a.a.b.a.c_2?, view)
            }
            2 -> {
                MaxNativeAdView.b(b as MaxNativeAd?, view)
            }
            3 -> {
                val button = b as FacebookButtonBase
                // While CrashGuard marks the class as crashing, the click is ignored. Throwables
                // go to CrashGuard instead of propagating.
                if (!CrashGuard.isCrashing(FacebookButtonBase::class.java)) {
                    try {
                        val context = button.context
                        if (!CrashGuard.isCrashing(button)) {
                            // The inner guard means a logging failure still lets the listeners
                            // below run.
                            try {
                                val logger = q_2(context, null)
                                val eventName = button.b
                                // The event is logged only when t0_2.b() returns true.
                                if (t0_2.b()) {
                                    logger.a.f(eventName, null)
                                }
                            } catch (e: Throwable) {
                                CrashGuard.handleThrowable(button, e)
                            }
                        }
                        // An external listener takes precedence, so the internal listener runs
                        // only when none is set.
                        val externalListener = button.d
                        if (externalListener != null) {
                            externalListener.onClick(view)
                        } else {
                            val internalListener = button.c
                            internalListener?.onClick(view)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(FacebookButtonBase::class.java, e)
                    }
                }
            }
            4 -> {
                (b as s1_2).cancel()
            }
            5 -> {
                (b as DeviceAuthDialog).e()
            }
            6 -> {
                val clickAction = b as ClickAction
                // Failures in perform are handed to CrashGuard rather than thrown from the click.
                if (!CrashGuard.isCrashing(ClickAction::class.java)) {
                    try {
                        clickAction.perform()
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(ClickAction::class.java, e)
                    }
                }
            }
            7 -> {
                (b as n_2).b()
                throw NullPointerException()
            }
            8 -> {
                val mSearchEditText = (b as ClearTextIconDelegate).editText

                // Without an edit text nothing changes, including the icon state.
                if (mSearchEditText != null) {
                    mSearchEditText.text?.clear()
                    b.refreshIconState()
                }
            }
            9 -> {
                (b as ToggleIconDelegate).onIconClick()
            }
            10 -> {
                val mPasswordTextView = (b as PasswordIconDelegate)
                mPasswordTextView.passwordField?.run {
                    // The cursor position is captured before the toggle and restored after it. A
                    // negative value means there is no selection to restore.
                    val selectionEnd = selectionEnd
                    // Masked text becomes visible when the method is cleared, and otherwise it is
                    // masked again.
                    if (mPasswordTextView.passwordField?.transformationMethod
                            is PasswordTransformationMethod
                    ) {
                        mPasswordTextView.passwordField?.transformationMethod = null
                    } else {
                        mPasswordTextView.passwordField?.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        mPasswordTextView.passwordField?.setSelection(selectionEnd)
                    }
                    mPasswordTextView.refreshIconState()
                }
            }
            11 -> {
                // This switches to the media list. isInvisible hides the album views while keeping
                // their layout space.
                val activity = b as AlbumMediaActivity
                // Text color
                (activity.viewBinding() as ActivityAlbumMediaBinding).tvSelectAll.setTextColor(
                    activity.getColor(
                        R.color.text_color_select
                    )
                )
                (activity.viewBinding() as ActivityAlbumMediaBinding).viewSelectAll.isVisible = true
                (activity.viewBinding() as ActivityAlbumMediaBinding).tvSelectAlbum.setTextColor(
                    activity.getColor(
                        R.color.text_color
                    )
                )
                (activity.viewBinding() as ActivityAlbumMediaBinding).viewSelectAlbum.isInvisible = true
                (activity.viewBinding() as ActivityAlbumMediaBinding).rcvListMediaFile.isVisible = true
                (activity.viewBinding() as ActivityAlbumMediaBinding).rcvListAlbumMediaFile.isInvisible = true
                (activity.viewBinding() as ActivityAlbumMediaBinding).tvStartCast.isVisible = true
            }
            12 -> {
                val activity = b as SearchDeviceActivity
                AdHelper.show(activity, ActivityAction(activity, 5))
            }
            13 -> {
                val mCbToggle = (b as CustomSwitchBar)
                // The switch is flipped from its current state.
                mCbToggle.setChecked(!mCbToggle.isOn)
            }
            14 -> {
                val dialog = b as AppDialog
                // Dismiss is called only while the dialog is showing.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            else -> {
                // b must be a (View) -> Unit and view must be non-null, or this throws. The view
                // is disabled before the action runs, and ViewTask is posted for 1500 ms later.
                @Suppress("UNCHECKED_CAST")
                val action = b as (View) -> Unit
                // Block repeated clicks for a short while
                view!!.isEnabled = false
                view.postDelayed(ViewTask(view, 2), 1500L)
                action.invoke(view)
            }
        }
    }
}
