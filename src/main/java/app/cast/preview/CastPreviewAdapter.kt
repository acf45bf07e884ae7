/*
 * Builds rows for the cast preview lists in one of two layouts, chosen once by the viewType passed
 * to the constructor rather than per item. createBinding inflates the layout and checks that each
 * required child view exists. It then builds the matching binding, or fails with the missing
 * view's resource name. createViewHolder wraps that binding in an AlbumItemViewHolder that also
 * receives the adapter. setQuery and moveItem change what is shown and notify the list.
 */
package app.cast.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.albummedia.AlbumItemViewHolder
import app.ui.BaseListAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.jalmetix.neomorph.NeomorphConstraintLayout
import com.zalvevel.remotecontrol.universalcontrol.R
import coroutines.ViewBindingUtils
import androidx.viewbinding.ViewBinding
import ui.binding.ItemAudioFileBinding
import ui.binding.ItemPreviewVisualMediaBinding

class CastPreviewAdapter(
    val viewType: Int,
    val listener: (Any) -> Unit
) : BaseListAdapter() {

    /**
     * Only setQuery writes this, so every change also triggers a full rebind.
     */
    var query = ""
        private set

    override fun hasPlaceholder(): Boolean {
        return false
    }

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {

        // The constructor's viewType is used here, not the parameter, so every row of one adapter
        // gets the same layout: 0 means audio rows, and any other value means visual-media rows.
        return when (this@CastPreviewAdapter.viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.item_audio_file_cast, parent, false)
                // Tracks the view that is looked up, for the error message
                var missingId = R.id.item
                // Each lookup sets missingId first, so the exception names the first absent view.
                // For example, a layout that lacks only tv_name_audio reports that id.
                val item = ViewBindingUtils.findChildViewById(R.id.item, view) as ConstraintLayout?
                if (item != null) {
                    missingId = R.id.iv_avatar
                    // iv_avatar and iv_move_item are only checked for presence. The binding is
                    // built from the root, item, duration and name views.
                    if (ViewBindingUtils.findChildViewById(R.id.iv_avatar, view) as AppCompatImageView? != null) {
                        missingId = R.id.iv_move_item
                        if (ViewBindingUtils.findChildViewById(R.id.iv_move_item, view) as AppCompatImageView? != null) {
                            missingId = R.id.tv_duration_audio
                            val durationView = ViewBindingUtils.findChildViewById(R.id.tv_duration_audio, view) as TextView?
                            if (durationView != null) {
                                missingId = R.id.tv_name_audio
                                val nameView = ViewBindingUtils.findChildViewById(R.id.tv_name_audio, view) as TextView?
                                if (nameView != null) {
                                    return ItemAudioFileBinding(view as NeomorphConstraintLayout, item, durationView, nameView)
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric id into its resource name for the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            else -> {
                val view = inflater.inflate(R.layout.item_preview_visual_media_file_cast, parent, false)
                // Tracks the view that is looked up, for the error message
                var missingId = R.id.iv_preview_list
                val previewView = ViewBindingUtils.findChildViewById(R.id.iv_preview_list, view) as ShapeableImageView?
                if (previewView != null) {
                    missingId = R.id.view_selected
                    // view_selected may be any View type, so it needs no cast.
                    val selectedView: View? = ViewBindingUtils.findChildViewById(R.id.view_selected, view)
                    if (selectedView != null) {
                        return ItemPreviewVisualMediaBinding(view as ConstraintLayout, previewView, selectedView)
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }

    }

    /**
     * Expects a binding that createBinding built with the same viewType. A binding of the other
     * type fails the cast with ClassCastException.
     */
    override fun createViewHolder(binding: ViewBinding): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                AlbumItemViewHolder(this@CastPreviewAdapter, binding as ItemAudioFileBinding)
            }

            else -> {
                AlbumItemViewHolder(this@CastPreviewAdapter, binding as ItemPreviewVisualMediaBinding)
            }
        }

    }

    fun setQuery(value: String) {
        // notifyDataSetChanged makes the list rebind all rows, even when the new value equals the
        // old one.
        this@CastPreviewAdapter.query = value
        notifyDataSetChanged()
    }

    /** A dragged row takes the place of the one it was dropped on (PreviewAudioViewHolder). */
    fun moveItem(from: Int, to: Int) {
        // Swaps the two entries, so from 0 to 1 in [a, b, c] gives [b, a, c]. An index out of
        // range throws IndexOutOfBoundsException.
        java.util.Collections.swap(items, from, to)
        notifyItemMoved(from, to)
    }
}
