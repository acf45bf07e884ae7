package app.albummedia

import android.view.View
import app.cast.BaseCastActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.list.DetailAlbumMediaFileActivity
import model.MediaModel

/**
 * The mode comes from constructor argument order. (activity, adapter) gives previews, and
 * (adapter, activity) gives list replacement.
 */
class FileListUpdateHandler : kotlin.jvm.internal.Lambda<Unit>,
    (Any?) -> Unit {
    // 0: replaces the adapter's files, 1: previews the selected files
    val mode: Int
    val activity: DetailAlbumMediaFileActivity
    val adapter: MediaFileAdapter

    constructor(activity: DetailAlbumMediaFileActivity, adapter: MediaFileAdapter) : super(1) {
        mode = 1
        this.activity = activity
        this.adapter = adapter
    }

    constructor(adapter: MediaFileAdapter, activity: DetailAlbumMediaFileActivity) : super(1) {
        mode = 0
        this.adapter = adapter
        this.activity = activity
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        val activity = this.activity
        val mediaFileAdapter = adapter
        when (mode) {
            0 -> {
                // Replaces the contents of the existing list in place and redraws everything.
                // Loading is hidden only after the adapter holds the new files.
                val fileList = p1 as List<MediaModel>
                mediaFileAdapter.items.clear()
                mediaFileAdapter.items.addAll(fileList)
                mediaFileAdapter.notifyDataSetChanged()
                activity.hideLoading()
            }

            else -> {
                val view = p1 as View
                // Only items flagged selected are previewed, in list order. The list may be empty.
                val fileSelected = mediaFileAdapter.getSelectedItems()
                BaseCastActivity.startPreview(activity, fileSelected)
            }
        }
    }
}
