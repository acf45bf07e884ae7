/*
 * Builder that copies a SharePhoto's parameters into the inherited params, and its bitmap, image
 * URL, user-generated flag and caption into its own fields. A null photo changes nothing.
 */
package app.share

import android.graphics.Bitmap
import android.net.Uri
import com.facebook.share.model.SharePhoto

class SharePhotoBuilder : MediaBuilder() {
    var bitmap: Bitmap? = null
    var imageUrl: Uri? = null
    var userGenerated = false
    var caption: String? = null
    fun setPhoto(photo: SharePhoto?) {
        if (photo != null) {
            params.putAll(photo.parameters)
            bitmap = photo.bitmap
            imageUrl = photo.imageUrl
            userGenerated = photo.userGenerated
            caption = photo.caption
        }
    }
}
