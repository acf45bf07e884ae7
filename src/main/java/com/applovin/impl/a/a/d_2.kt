/*
 * Runs one click action on the object b, chosen by the kind a. Kind 11 switches the album-media
 * screen to its all-files list. Kind 12 passes an ActivityAction for the search activity to
 * AdHelper.show. Kind 13 flips a custom switch, and kind 14 closes a dialog. Any other kind treats
 * b as a view callback and disables the clicked view before running it. The listener keeps no
 * state of its own beyond the two constructor values.
 */
package com.applovin.impl.a.a

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ads.AdHelper
import app.remote.search.ActivityAction
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.list.AlbumMediaActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.CustomSwitchBar
import android.app.Dialog as AppDialog
import views.ViewTask

/**
 * a selects the behaviour, and b must be the type that case casts to, or a ClassCastException is
 * thrown. (Kinds 0 to 10, ad, login and text-field library listeners, stand out of the build under
 * src/unbuilt/java.)
 */
class d_2(
    val b: Any?,
    val a: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (a) {
            11 -> {
                val activity = b as AlbumMediaActivity
                // Text color
                activity.binding.tvSelectAll.setTextColor(
                    activity.getColor(
                        R.color.text_color_select
                    )
                )
                // This marks the all-files tab as selected and the album tab as unselected. Each
                // side's text colour and indicator are changed together so the two tabs never both
                // look selected.
                activity.binding.viewSelectAll.isVisible = true
                activity.binding.tvSelectAlbum.setTextColor(
                    activity.getColor(
                        R.color.text_color
                    )
                )
                // isInvisible sets INVISIBLE rather than GONE, so the hidden indicator and album
                // list still take their space and the layout does not shift between tabs.
                activity.binding.viewSelectAlbum.isInvisible = true
                activity.binding.rcvListMediaFile.isVisible = true
                activity.binding.rcvListAlbumMediaFile.isInvisible = true
                activity.binding.tvStartCast.isVisible = true
            }
            12 -> {
                val activity = b as SearchDeviceActivity
                AdHelper.show(activity, ActivityAction(activity, 5))
            }
            13 -> {
                val mCbToggle = (b as CustomSwitchBar)
                // The new state is read from isOn and inverted, so each click flips the switch
                // whatever its current state.
                mCbToggle.setChecked(!mCbToggle.isOn)
            }
            14 -> {
                val dialog = b as AppDialog
                // A click on a dialog that is already closed does nothing.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            else -> {
                // At run time the cast only checks that b is a one-argument function, because
                // parameter types are erased. A function of another parameter type passes here and
                // fails only when invoked.
                @Suppress("UNCHECKED_CAST")
                val action = b as (View) -> Unit
                // Block repeated clicks for a short while
                view!!.isEnabled = false
                // ViewTask is posted before the action runs, so it is already queued even if the
                // action throws. A null view fails at view!! before either step.
                view.postDelayed(ViewTask(view, 2), 1500L)
                action.invoke(view)
            }
        }
    }
}
