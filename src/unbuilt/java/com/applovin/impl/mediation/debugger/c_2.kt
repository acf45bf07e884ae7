/*
 * Handles a dialog click by kind a: each branch casts b to the type that kind expects, so a
 * mismatched pairing throws ClassCastException. Kinds 0 to 4 have their own branches, and any
 * other value goes to x_2.a.
 */
package com.applovin.impl.mediation.debugger

import android.content.DialogInterface
import android.net.Uri
import androidx.work.s_2
import com.facebook.g_2
import com.facebook.p0_2
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.a0_2
import com.vungle.ads.internal.presenter.x_2
import guarded.BlockedSdkClass
import crash.CrashReporter

class c_2(
    @JvmField val b: Any,
    @JvmField val a: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (
            a
        ) {
            1 -> {
                com.applovin.impl.privacy.a.c_2.c(b as Uri, dialog, which)
            }

            2 -> {
                com.applovin.impl.sdk.b.b_2.e(
                    b as Runnable,
                    dialog,
                    which
                )
            }

            3 -> {
                val authDialog = b as DeviceAuthDialog
                // The view from d(false) replaces the dialog's content, then k is passed back only
                // when non-null.
                val view = authDialog.d(false)
                authDialog.dialog?.setContentView(view)
                authDialog.k?.let { authDialog.k(it) }
            }

            4 -> {
                val loginManager = b as a0_2
                // Skipped entirely when CrashReporter blocks BlockedSdkClass, and any Throwable
                // inside is reported rather than thrown.
                if (!CrashReporter.isBlocked(BlockedSdkClass::class.java)) {
                    try {
                        g_2.f.g().c(null, true)
                        s_2.j(null)
                        p0_2.d.v().a(null, true)
                        val editor = loginManager.c.edit()
                        editor.putBoolean("express_login_allowed", false)
                        // apply writes the false flag to loginManager.c asynchronously.
                        editor.apply()
                    } catch (e: Throwable) {
                        CrashReporter.report(BlockedSdkClass::class.java, e)
                    }
                }
            }

            0 -> {
                b_2.a(b as b_2, dialog, which)
            }

            else -> {
                x_2.a(b as x_2, dialog, which)
            }
        }
    }
}
