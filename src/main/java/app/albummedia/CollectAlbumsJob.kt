/*
 * Loads the media files for a path and type, builds one album per folder name, then switches to
 * the main dispatcher and hands the callback and both lists to PlayStateCallbackJob. The query
 * runs on whichever dispatcher invokes this job, and LoadAlbumsJob invokes it on Dispatchers.IO.
 */
package app.albummedia

import android.content.Context
import model.AlbumModel
import model.MediaModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mediaquery.MediaStoreLoader
import java.util.HashMap

class CollectAlbumsJob(
    val context: Context,
    val path: String,
    val mediaType: String,
    val outputList: MutableList<AlbumModel>,
    val next: (List<MediaModel>, List<AlbumModel>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val models = MediaStoreLoader(context, path, mediaType).loadFiles()
        // groups the files by folder, counting the files of each folder
        val set: MutableMap<String, AlbumModel> = HashMap()
        for (model in models) {
            if (set[model.folderName] == null) {
                // The first file seen in a folder creates its album and supplies the album's file
                // path. Each later file in that folder adds one to countFileContain, so four files
                // in one folder raise it three times.
                set[model.folderName] = AlbumModel(model.folderName, path, model.path)
            } else {
                set[model.folderName]!!.countFileContain =
                    set[model.folderName]!!.countFileContain + 1
            }
        }
        // The caller's list is cleared before it is filled, so it holds only this run's albums,
        // and HashMap gives them no set order.
        outputList.clear()
        outputList.addAll(
            set.values
        )
        withContext(Dispatchers.Main, PlayStateCallbackJob(next, models, outputList))
    }
}
