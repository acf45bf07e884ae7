/*
 * Moves file loading off the caller's dispatcher by running LoadFilesJob on Dispatchers.IO with
 * the same arguments. It suspends until that job, including its hand-off to the main dispatcher,
 * completes.
 */
package app.albummedia

import android.content.Context
import model.MediaModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFilesDispatchJob(
    val context: Context,
    val path: String,
    val mediaType: String,
    val callback: (List<MediaModel>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        withContext(
            Dispatchers.IO,
            LoadFilesJob(
                context,
                path,
                mediaType,
                callback
            )
        )
    }
}
