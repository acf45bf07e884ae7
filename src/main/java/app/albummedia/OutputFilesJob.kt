package app.albummedia

import kotlinx.coroutines.CoroutineScope
import model.MediaModel

/** Hands the loaded files to the callback, on the dispatcher it is started with (Main). */
class OutputFilesJob(val callback: (List<MediaModel>) -> Unit, val models: List<MediaModel>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = callback(models)
}
