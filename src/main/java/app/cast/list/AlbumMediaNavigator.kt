package app.cast.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.list.AlbumMediaActivity

/** Opens the album screen for one media type: "image", "video" or "audio". */
object AlbumMediaNavigator {
    fun open(context: Context?, type: String) {
        if (context == null) return
        val bundle = Bundle().apply { putString("type_media_select", type) }
        context.startActivity(Intent(context, AlbumMediaActivity::class.java).putExtra("data_bundle", bundle))
    }
}
