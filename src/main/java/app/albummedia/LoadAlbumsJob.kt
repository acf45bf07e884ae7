/*
 * Starts album loading by creating an empty album list and running CollectAlbumsJob on
 * Dispatchers.IO with it and the action. It suspends until that job, including its switch back to
 * the main dispatcher, has finished.
 */
package app.albummedia

import android.content.Context
import model.AlbumModel
import model.MediaModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAlbumsJob(
    val context: Context,
    val path: String,
    val mediaType: String,
    val action: (List<MediaModel>, List<AlbumModel>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val outputList = mutableListOf<AlbumModel>()
        withContext(
            Dispatchers.IO,
            CollectAlbumsJob(
                context,
                path,
                mediaType,
                outputList,
                action
            )
        )
    }
}
