/*
 * Runs click kinds 0 to 10 on the object b, following the same pattern as the other d_2 listener.
 * Several kinds run their work under CrashGuard. A kind is skipped while its class is marked as
 * crashing, and any Throwable it raises is passed to handleThrowable instead of reaching the click
 * dispatcher. Other kinds forward the click to a helper, cancel or close something, or update a
 * text field's end icon.
 */
package com.applovin.impl.a.a

import android.text.method.PasswordTransformationMethod
import android.view.View
import clickactions.ClickAction
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.FacebookButtonBase
import com.facebook.appevents.q_2
import com.facebook.internal.s1_2
import com.facebook.login.DeviceAuthDialog
import com.facebook.t0_2
import com.google.android.material.datepicker.n_2
import crashguard.CrashGuard
import endicon.ClearTextIconDelegate
import endicon.PasswordIconDelegate
import endicon.ToggleIconDelegate

/**
 * Out of the build: kinds 0 to 10 of the built d_2 (src/main/java/com/applovin/impl/a/a/d_2.kt), the click
 * listeners of AppLovin's debugger and native ads, Facebook's login button and device-auth dialog, a Material
 * date picker and three text-field end icons. Their classes are not in the tree (com.applovin.impl.a.a.a_2,
 * com.applovin.impl.a.a.b.a.c_2, MaxNativeAdView, FacebookButtonBase, com.facebook.*_2, DeviceAuthDialog,
 * CrashGuard, ClickAction, datepicker.n_2, endicon.*). They stand as in the first commit.
 */
class d_2(
    val b: Any?,
    val a: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (a) {
            0 -> {
                // Kinds 0 to 2 pass b and the clicked view to static helpers. A null b is passed
                // through as it is.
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
                // The class-level guard covers the whole branch. A failure anywhere inside marks
                // FacebookButtonBase itself.
                if (!CrashGuard.isCrashing(FacebookButtonBase::class.java)) {
                    try {
                        val context = button.context
                        // The instance guard and the inner catch cover only the event logging. A
                        // logging failure is handled on the button, and the click still reaches a
                        // listener.
                        if (!CrashGuard.isCrashing(button)) {
                            try {
                                val logger = q_2(context, null)
                                val eventName = button.b
                                // The event named by the button's b is logged only when t0_2.b()
                                // is true.
                                if (t0_2.b()) {
                                    logger.a.f(eventName, null)
                                }
                            } catch (e: Throwable) {
                                CrashGuard.handleThrowable(button, e)
                            }
                        }
                        // The listener in d takes priority. The one in c runs only when d is null,
                        // and if both are null the click is not forwarded.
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
                // This is the same guard pattern as kind 3. perform runs only while ClickAction is
                // not marked as crashing.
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
                // When there is no edit text, nothing happens, including the icon refresh.
                val mSearchEditText = (b as ClearTextIconDelegate).editText

                if (mSearchEditText != null) {
                    mSearchEditText.text?.clear()
                    // b is smart-cast to ClearTextIconDelegate after the cast above, so the icon
                    // is refreshed after the text is cleared.
                    b.refreshIconState()
                }
            }
            9 -> {
                (b as ToggleIconDelegate).onIconClick()
            }
            10 -> {
                val mPasswordTextView = (b as PasswordIconDelegate)
                mPasswordTextView.passwordField?.run {
                    // The cursor position is read before the swap and set again afterwards, so it
                    // stays where it was. A negative value, meaning no selection, is not restored.
                    val selectionEnd = selectionEnd
                    // A masked field is unmasked by clearing the transformation method. Any other
                    // state, including no method, gets the password mask.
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
                    // This runs only inside run on a non-null field, so a missing field leaves the
                    // icon state untouched.
                    mPasswordTextView.refreshIconState()
                }
            }
        }
    }
}
