package mediaquery

import android.content.Context
import android.provider.MediaStore
import model.MediaModel

/**
 * Reads the device's media of one type ("image", "video" or "audio") from MediaStore, newest first:
 * all of them, or those of one album (folder) when [folder] is not empty. For video and audio
 * lastModified holds the duration in ms, which the rows show.
 */
class MediaStoreLoader(private val context: Context, private val type: String, private val folder: String) {

    fun loadFiles(): List<MediaModel> {
        val uri = when (type) {
            "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }
        val columns = arrayListOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATA)
        if (type != "image") columns.add(MediaStore.MediaColumns.DURATION)
        val selection = if (folder.isEmpty()) null else MediaStore.MediaColumns.BUCKET_DISPLAY_NAME + " = ?"
        val args = if (folder.isEmpty()) null else arrayOf(folder)
        val files = ArrayList<MediaModel>()
        context.contentResolver.query(uri, columns.toTypedArray(), selection, args, MediaStore.MediaColumns.DATE_ADDED + " DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                val model = MediaModel(cursor.getString(0) ?: "", cursor.getString(1) ?: "", type, cursor.getString(2) ?: continue)
                if (type != "image") model.lastModified = cursor.getLong(3)
                files.add(model)
            }
        }
        return files
    }
}
