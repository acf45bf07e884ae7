package app.progress

/** How far the media a TV plays has got, in ms. */
data class MediaProgress(val position: Long, val duration: Long)
