package app.roku.model

/** One app (channel) installed on a Roku TV: its title and its ECP id. */
data class MediaItem(val title: String, val id: String)
