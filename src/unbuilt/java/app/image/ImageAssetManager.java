/*
 * Prepares the folder path, context and image map for image assets attached to a drawable
 * callback. Images work only when the callback is a View, whose context is kept.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import app.util.Logger;

public final class ImageAssetManager {

    public static final Object LOCK = new Object();

    public final String imageFolder;
    public final Context context;
    public final Map imageAssets;

    public ImageAssetManager(final Drawable.Callback callback, final String imageFolder, final Map imageAssets) {
        // Appends a trailing slash to a non-empty folder, so "images" becomes "images/"; a null or
        // empty folder is kept as given.
        if (!TextUtils.isEmpty(imageFolder) && imageFolder.charAt(imageFolder.length() - 1) != '/') {
            this.imageFolder = imageFolder + '/';
        } else {
            this.imageFolder = imageFolder;
        }
        // For a callback that is not a View, only a warning is logged; context stays null and a
        // fresh empty map replaces the one passed in.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap();
            this.context = null;
            return;
        }
        this.context = ((View) callback).getContext();
        this.imageAssets = imageAssets;
    }
}
