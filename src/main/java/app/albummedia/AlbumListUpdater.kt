/*
 * Applies a freshly loaded pair of file and album lists to the album media screen. An empty file
 * list shows the empty layout; otherwise the content layout is shown and both adapters are
 * refilled. In both cases the activity's loading state is hidden last.
 */
package app.albummedia

import android.view.View
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.list.AlbumMediaActivity
import model.AlbumModel
import model.MediaModel

class AlbumListUpdater(
    private val activity: AlbumMediaActivity,
    private val adapter: MediaFileAdapter,
    private val albumAdapter: MultiTypeAdapter
) : Function2<List<MediaModel>, List<AlbumModel>, Unit> {
    override fun invoke(listFile: List<MediaModel>, listAlbum: List<AlbumModel>) {
        // Only listFile decides emptiness, so with no files listAlbum is ignored and both adapters
        // keep their old items.
        if (listFile.isEmpty()) {
            activity.binding.layoutEmpty.visibility = View.VISIBLE
            activity.binding.layoutContent.visibility = View.GONE
        } else {
            activity.binding.layoutEmpty.visibility = View.GONE
            activity.binding.layoutContent.visibility = View.VISIBLE
            // Clearing before addAll replaces the items instead of appending, and
            // notifyDataSetChanged redraws every row because no per-item diff is computed.
            adapter.items.clear()
            adapter.items.addAll(listFile)
            adapter.notifyDataSetChanged()
            albumAdapter.setItems(listAlbum)
        }
        activity.hideLoading()
    }
}
