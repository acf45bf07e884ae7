package app.albummedia

import com.zalvevel.remotecontrol.universalcontrol.feature.cast.list.AlbumMediaActivity

/** Kind 1: once the banner slot is shown, the album screen loads its collapsible banner. */
class AlbumMediaTask(private val activity: AlbumMediaActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        AlbumMediaActivity.loadCollapsibleBanner(activity)
    }
}
