package app.albummedia

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import databinding.AlbumItemBinding
import ui.binding.CastHeaderBinding
import ui.binding.CastPlayerBinding
import com.google.android.material.progressindicator.CircularProgressIndicator

// Hides the holder's progress indicator once the image has loaded or failed
class ImageLoadListener(
    private val viewHolder: RecyclerView.ViewHolder,
    private val type: Int
) : RequestListener<Bitmap> {

    /**
     * Success and failure both hide the indicator, so it does not stay visible whichever way the
     * load ends.
     */
    override fun onResourceReady(bitmap: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        hideLoadingIndicator()
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        hideLoadingIndicator()
        return false
    }

    private fun hideLoadingIndicator() {
        // type must match the holder: 0 needs an AlbumItemViewHolder with AlbumItemBinding, 1 a
        // MediaViewHolder with CastHeaderBinding, others a MediaViewHolder with CastPlayerBinding. A
        // mismatch throws ClassCastException.
        when (type) {
            0 -> ((viewHolder as AlbumItemViewHolder).binding as AlbumItemBinding).loading.visibility = View.INVISIBLE
            1 -> (((viewHolder as MediaViewHolder).binding as CastHeaderBinding).loading as CircularProgressIndicator).visibility = View.INVISIBLE
            else -> (((viewHolder as MediaViewHolder).binding as CastPlayerBinding).loading as CircularProgressIndicator).visibility = View.INVISIBLE
        }
    }
}
