/*
 * Routes clicks from several unrelated views through one View.OnClickListener and picks the action
 * by the integer kind fixed at construction. The owner and argument are untyped, and each branch
 * casts them to the types it expects. A kind paired with the wrong objects therefore throws
 * ClassCastException only when the view is clicked, not when the handler is built. Kinds 1 to 3
 * have their own branches, and every other kind reports the connection state to a callback.
 */
package app.bridge2

import android.view.View
import app.albummedia.MediaFileAdapter
import app.albummedia.AlbumItemViewHolder
import app.albummedia.AlbumMediaHandler
import app.albummedia.MultiTypeAdapter
import app.cast.BaseCastActivity
import app.connect.ConnectSession
import app.ui.BaseViewHolder
import com.bumptech.glide.d_2
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.list.AlbumMediaActivity
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.IconConnectDeviceView
import model.AlbumModel
import model.LanguageModel
import model.MediaModel
import ui.binding.CastPlayerBinding

// Click listener shared by several views; [kind] selects the action. (Kind 0, an ad SDK's, and kind 4,
// which casts its owner to a holder class and does nothing, stand out of the build under src/unbuilt/java.)
internal class ClickHandler(
    private val kind: Int,
    private val owner: Any,
    private val argument: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val activity = owner as BaseCastActivity<*>
                val binding = argument as CastPlayerBinding
                // Casting stops only if castService is non-null, but the player view is
                // hidden either way.
                activity.castService?.stopCasting()
                binding.root.visibility = View.GONE
            }
            2 -> {
                val activity = owner as AlbumMediaActivity
                val adapter = argument as MediaFileAdapter
                val mediaType = activity.mediaType
                // Only "image" and "video" send an event; any other media type skips logging but
                // still resets the screen below.
                if (mediaType == "image") {
                    d_2.logEvent(activity, "cast_photo_album_click", null, "")
                } else if (mediaType == "video") {
                    d_2.logEvent(activity, "cast_video_album_click", null, "")
                }
                adapter.onItemClick(false)
                // Unselect all items
                for (item in adapter.items) {
                    item.selected = false
                }
                // The selection flags were changed in place, so a full refresh is needed or the
                // list keeps drawing items as checked.
                adapter.notifyDataSetChanged()
                // INVISIBLE hides the select-all underline but keeps its layout space, so the tab
                // row does not shift.
                activity.binding.tvSelectAll.setTextColor(activity.getColor(R.color.text_color))
                activity.binding.viewSelectAll.visibility = View.INVISIBLE
                activity.binding.tvSelectAlbum.setTextColor(activity.getColor(R.color.text_color_select))
                activity.binding.viewSelectAlbum.visibility = View.VISIBLE
                // Shows the album list in place of the file list and removes the start-cast button
                // from layout.
                activity.binding.rcvListMediaFile.visibility = View.INVISIBLE
                activity.binding.rcvListAlbumMediaFile.visibility = View.VISIBLE
                activity.binding.tvStartCast.visibility = View.GONE
            }
            3 -> {
                val holder = owner as BaseViewHolder
                // The holder must actually be an AlbumItemViewHolder, or this cast throws.
                handleItemClick(holder as AlbumItemViewHolder, argument)
            }
            else -> {
                val view = owner as IconConnectDeviceView
                val onClick = argument as (Boolean) -> Unit
                // A null LiveData value counts as not connected, the same as false, so the event
                // is sent in both cases.
                if (ConnectSession.connectedLiveData.value != true) {
                    d_2.logEvent(view.context, "cast_tv_connect_click", null, "")
                }
                // The callback receives true only when the value is exactly true; null is passed
                // as false.
                onClick(ConnectSession.connectedLiveData.value == true)
            }
        }
    }

    // The action depends on the holder's type.
    private fun handleItemClick(holder: AlbumItemViewHolder, argument: Any?) {
        // Type 0 passes the album's name to the adapter's owner, which is invoked as a function.
        // Types 1, 2, 4 and 5 hand the argument to the holder. Type 3 and any other type do
        // nothing.
        when (holder.type) {
            0 -> ((holder.adapter as MultiTypeAdapter).owner as AlbumMediaHandler)(
                (argument as AlbumModel).name
            )
            1, 2 -> holder.onAlbumClick(
                argument as MediaModel
            )
            4, 5 -> holder.onLanguageClick(
                argument as LanguageModel
            )
        }
    }
}
