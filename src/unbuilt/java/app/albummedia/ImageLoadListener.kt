package app.albummedia

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.AlbumItemBinding
import ui.binding.CastHeaderBinding
import ui.binding.CastPlayerBinding
import com.google.android.material.progressindicator.CircularProgressIndicator

// Hides the holder's progress indicator once the image has loaded or failed
class ImageLoadListener(
    private val viewHolder: RecyclerView.ViewHolder,
    private val type: Int
) : m6.e_2 {

    /**
     * Success and failure both hide the indicator, so it does not stay visible whichever way the
     * load ends.
     */
    override fun b(bitmap: Bitmap, model: Any, dataSource: x5.a_2) {
        hideLoadingIndicator()
    }

    override fun a(target: n6.e_2) {
        hideLoadingIndicator()
    }

    private fun hideLoadingIndicator() {
        // type must match the holder: 0 needs an AlbumItemViewHolder with AlbumItemBinding, 1 a
        // Message2 with CastHeaderBinding, others a Message2 with CastPlayerBinding. A mismatch
        // throws ClassCastException.
        when (type) {
            0 -> ((viewHolder as AlbumItemViewHolder).binding as AlbumItemBinding).loading.visibility = View.INVISIBLE
            1 -> (((viewHolder as Message2).binding as CastHeaderBinding).loading as CircularProgressIndicator).visibility = View.INVISIBLE
            else -> (((viewHolder as Message2).binding as CastPlayerBinding).loading as CircularProgressIndicator).visibility = View.INVISIBLE
        }
    }
}
