/*
 * Queries the media files for a path and type on the current dispatcher. It then switches to
 * Dispatchers.Main and runs OutputFilesJob with the callback and the loaded list.
 */
package app.albummedia

import android.content.Context
import model.MediaModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mediaquery.MediaStoreLoader

class LoadFilesJob(
    val context: Context,
    val path: String,
    val mediaType: String,
    val callback: (List<MediaModel>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val models: List<MediaModel> = MediaStoreLoader(context, path, mediaType).loadFiles()
        withContext(Dispatchers.Main, OutputFilesJob(callback, models))
    }
}
