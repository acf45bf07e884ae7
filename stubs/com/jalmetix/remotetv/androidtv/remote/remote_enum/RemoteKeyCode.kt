// Stands in for the Android TV remote library's RemoteKeyCode (the library is not served): the keys the app sends,
// each carrying the Android key code that a key_inject message puts on the wire.
package com.jalmetix.remotetv.androidtv.remote.remote_enum

import android.view.KeyEvent

enum class RemoteKeyCode(val value: Int) {
    KEYCODE_POWER(KeyEvent.KEYCODE_POWER),
    KEYCODE_HOME(KeyEvent.KEYCODE_HOME),
    KEYCODE_INFO(KeyEvent.KEYCODE_INFO),
    KEYCODE_SETTINGS(KeyEvent.KEYCODE_SETTINGS),
    KEYCODE_BACK(KeyEvent.KEYCODE_BACK),
    KEYCODE_ESCAPE(KeyEvent.KEYCODE_ESCAPE),
    KEYCODE_VOLUME_UP(KeyEvent.KEYCODE_VOLUME_UP),
    KEYCODE_VOLUME_DOWN(KeyEvent.KEYCODE_VOLUME_DOWN),
    KEYCODE_MENU(KeyEvent.KEYCODE_MENU),
    KEYCODE_LAST_CHANNEL(KeyEvent.KEYCODE_LAST_CHANNEL),
    KEYCODE_MEDIA_PREVIOUS(KeyEvent.KEYCODE_MEDIA_PREVIOUS),
    KEYCODE_MEDIA_REWIND(KeyEvent.KEYCODE_MEDIA_REWIND),
    KEYCODE_MEDIA_PLAY_PAUSE(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE),
    KEYCODE_MEDIA_STOP(KeyEvent.KEYCODE_MEDIA_STOP),
    KEYCODE_CHANNEL_DOWN(KeyEvent.KEYCODE_CHANNEL_DOWN),
    KEYCODE_CHANNEL_UP(KeyEvent.KEYCODE_CHANNEL_UP),
    KEYCODE_DPAD_UP(KeyEvent.KEYCODE_DPAD_UP),
    KEYCODE_DPAD_DOWN(KeyEvent.KEYCODE_DPAD_DOWN),
    KEYCODE_DPAD_LEFT(KeyEvent.KEYCODE_DPAD_LEFT),
    KEYCODE_DPAD_RIGHT(KeyEvent.KEYCODE_DPAD_RIGHT),
    KEYCODE_DPAD_CENTER(KeyEvent.KEYCODE_DPAD_CENTER),
    KEYCODE_0(KeyEvent.KEYCODE_0),
    KEYCODE_1(KeyEvent.KEYCODE_1),
    KEYCODE_2(KeyEvent.KEYCODE_2),
    KEYCODE_3(KeyEvent.KEYCODE_3),
    KEYCODE_4(KeyEvent.KEYCODE_4),
    KEYCODE_5(KeyEvent.KEYCODE_5),
    KEYCODE_6(KeyEvent.KEYCODE_6),
    KEYCODE_7(KeyEvent.KEYCODE_7),
    KEYCODE_8(KeyEvent.KEYCODE_8),
    KEYCODE_9(KeyEvent.KEYCODE_9),
}
