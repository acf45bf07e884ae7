package com.applovin.impl.adview.activity.b

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.albummedia.MediaFileAdapter
import app.albummedia.MediaViewHolder
import com.applovin.impl.sdk.m_2
import com.zalvevel.remotecontrol.universalcontrol.R
import model.MediaModel
import ui.binding.CastHeaderBinding
import ui.binding.CastPlayerBinding

/**
 * A single listener serves four click kinds: a picks the branch, and b, c and d are cast to that
 * branch's types, so a mismatched pairing throws ClassCastException on click.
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
                        ((it as CastHeaderBinding).ivBack as AppCompatImageView).setImageResource(resId)
                    }
                    // Tell the adapter whether anything is still selected
                    (d as MediaFileAdapter).let {
                        // This runs after the toggle, so the selected items already reflect this
                        // item's new state.
                        it.onSelectionChanged(it.selectedItems().isNotEmpty())
                    }
                }
            }

            // Same toggle as branch 1, but the icon is set on the player binding's playPauseIcon.
            2 -> {
                (b as MediaModel).apply {
                    selected = !selected
                    val resId = if (selected) R.drawable.ic_media_model_selected else R.drawable.ic_media_model_not_selected
                    (c as MediaViewHolder).binding.let {
                        (it as CastPlayerBinding).playPauseIcon.setImageResource(resId)
                    }
                    (d as MediaFileAdapter).let {
                        it.onSelectionChanged(it.selectedItems().isNotEmpty())
                    }
                }
            }

            // Branch 0 passes the clicked view on to d_2.x together with the three cast arguments.
            0 -> {
                d_2.x(
                    b as d_2,
                    c as Activity,
                    d as m_2,
                    v
                )
            }

            else -> {
                (b as MediaModel).apply {
                    // Every value of a other than 0, 1 and 2 lands here and updates closeIcon.
                    selected = !selected
                    val resId = if (selected) R.drawable.ic_media_model_selected else R.drawable.ic_media_model_not_selected
                    (c as MediaViewHolder).binding.let {
                        (it as CastHeaderBinding).closeIcon.setImageResource(resId)
                    }
                    (d as MediaFileAdapter).let {
                        it.onSelectionChanged(it.selectedItems().isNotEmpty())
                    }
                }
            }
        }
    }
}
