package app.remote

/**
 * The names the remote screen sends for its buttons: the key names every brand's controller maps
 * ("KEYCODE_*", and "KEY_*" for the keys Android has no code for).
 */
object Key {
    const val KEY_POWER = "KEYCODE_POWER"
    const val KEY_VOLUP = "KEYCODE_VOLUME_UP"
    const val KEY_VOLDOWN = "KEYCODE_VOLUME_DOWN"
    const val KEY_CHUP = "KEYCODE_CHANNEL_UP"
    const val KEY_CHDOWN = "KEYCODE_CHANNEL_DOWN"
    const val KEY_HOME = "KEYCODE_HOME"
    const val KEY_RETURN = "KEYCODE_BACK"
    const val KEY_EXIT = "KEYCODE_ESCAPE"
    const val KEY_TOOLS = "KEY_SOURCE"
    const val KEY_REWIND = "KEYCODE_MEDIA_REWIND"
    const val KEY_STOP = "KEYCODE_MEDIA_STOP"
    const val KEY_PLAY = "KEYCODE_MEDIA_PLAY_PAUSE"
    const val KEY_FF = "KEYCODE_MEDIA_PREVIOUS"
    const val KEY_LIST = "KEY_CH_LIST"
    const val KEY_MENU = "KEYCODE_MENU"
    const val KEY_INFO = "KEYCODE_INFO"
    const val KEY_NUM_0 = "KEYCODE_0"
    const val KEY_NUM_1 = "KEYCODE_1"
    const val KEY_NUM_2 = "KEYCODE_2"
    const val KEY_NUM_3 = "KEYCODE_3"
    const val KEY_NUM_4 = "KEYCODE_4"
    const val KEY_NUM_5 = "KEYCODE_5"
    const val KEY_NUM_6 = "KEYCODE_6"
    const val KEY_NUM_7 = "KEYCODE_7"
    const val KEY_NUM_8 = "KEYCODE_8"
    const val KEY_NUM_9 = "KEYCODE_9"
}
