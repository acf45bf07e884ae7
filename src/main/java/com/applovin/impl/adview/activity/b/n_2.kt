package com.applovin.impl.adview.activity.b

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.albummedia.MediaFileAdapter
import app.albummedia.MediaViewHolder
import com.zalvevel.remotecontrol.universalcontrol.R
import model.MediaModel
import ui.binding.CastHeaderBinding
import ui.binding.CastPlayerBinding

/**
 * A single listener serves the selection toggles of the three media rows: a picks the branch (1
 * audio, 2 photo, else video), and b, c and d are cast to that branch's types, so a mismatched
 * pairing throws ClassCastException on click. (Kind 0, an ad SDK's, stands out of the build under
 * src/unbuilt/java.)
 */
class n_2(@JvmField val b: Any, @JvmField val c: Any, @JvmField val d: Any, @JvmField val a: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (a) {
            1 -> {
                (b as MediaModel).apply {
                    // Toggle first, so the icon chosen on the next line shows the new state.
                    selected = !selected
                    val resId = if (selected) R.drawable.ic_media_model_selected else R.drawable.ic_media_model_not_selected
                    (c as MediaViewHolder).binding.let {
                        ((it as CastPlayerBinding).playPauseIcon as AppCompatImageView).setImageResource(resId)
                    }
                    // Tell the adapter whether anything is still selected
                    (d as MediaFileAdapter).let {
                        // This runs after the toggle, so the selected items already reflect this
                        // item's new state.
                        it.onItemClick(it.getSelectedItems().isNotEmpty())
                    }
                }
            }

            // Same toggle as branch 1, but the icon is set on the photo row's ivBack.
            2 -> {
                (b as MediaModel).apply {
                    selected = !selected
                    val resId = if (selected) R.drawable.ic_media_model_selected else R.drawable.ic_media_model_not_selected
                    (c as MediaViewHolder).binding.let {
                        (it as CastHeaderBinding).ivBack.setImageResource(resId)
                    }
                    (d as MediaFileAdapter).let {
                        it.onItemClick(it.getSelectedItems().isNotEmpty())
                    }
                }
            }

            else -> {
                (b as MediaModel).apply {
                    // Every value of a other than 1 and 2 lands here and updates closeIcon.
                    selected = !selected
                    val resId = if (selected) R.drawable.ic_media_model_selected else R.drawable.ic_media_model_not_selected
                    (c as MediaViewHolder).binding.let {
                        (it as CastPlayerBinding).closeIcon.setImageResource(resId)
                    }
                    (d as MediaFileAdapter).let {
                        it.onItemClick(it.getSelectedItems().isNotEmpty())
                    }
                }
            }
        }
    }
}
