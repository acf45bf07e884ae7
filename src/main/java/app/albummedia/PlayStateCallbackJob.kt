package app.albummedia

import kotlinx.coroutines.CoroutineScope
import model.AlbumModel
import model.MediaModel

/** Hands the loaded files and their albums to next, on the dispatcher it is started with (Main). */
class PlayStateCallbackJob(
    val next: (List<MediaModel>, List<AlbumModel>) -> Unit,
    val models: List<MediaModel>,
    val albums: List<AlbumModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = next(models, albums)
}
