/*
 * Holds one shared table that maps remote key names to the code strings a TV's IRCC service takes.
 * The table is filled once, in a static initializer that runs when the class loads. The class is
 * abstract and has no other members, so the table is reached only through its static field.
 */
package sony.remote;

import java.util.HashMap;

/**
 * The Sony TV's IRCC codes for the remote's key names; a name that is not listed looks up as null.
 */
public abstract class PlayStateCallback {
    /**
     * Keys are KEYCODE_ style names plus two KEY_ names. A lookup must use the exact string, case
     * included.
     */
    public static final HashMap<String, String> keyCodes;

    static {
        // The map is built in a local and is put into the final field only after every entry is
        // in.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("KEYCODE_POWER", "AAAAAQAAAAEAAAAVAw==");
        hashMap.put("KEYCODE_VOLUME_UP", "AAAAAQAAAAEAAAASAw==");
        hashMap.put("KEYCODE_VOLUME_DOWN", "AAAAAQAAAAEAAAATAw==");
        hashMap.put("KEYCODE_CHANNEL_UP", "AAAAAQAAAAEAAAAQAw==");
        hashMap.put("KEYCODE_CHANNEL_DOWN", "AAAAAQAAAAEAAAARAw==");
        hashMap.put("KEYCODE_DPAD_UP", "AAAAAQAAAAEAAAB0Aw==");
        hashMap.put("KEYCODE_DPAD_DOWN", "AAAAAQAAAAEAAAB1Aw==");
        hashMap.put("KEYCODE_DPAD_LEFT", "AAAAAQAAAAEAAAA0Aw==");
        hashMap.put("KEYCODE_DPAD_RIGHT", "AAAAAQAAAAEAAAAzAw==");
        hashMap.put("KEYCODE_ENTER", "AAAAAQAAAAEAAABlAw==");
        hashMap.put("KEYCODE_BACK", "AAAAAgAAAJcAAAAjAw==");
        hashMap.put("KEYCODE_HOME", "AAAAAQAAAAEAAABgAw==");
        hashMap.put("KEYCODE_ESCAPE", "AAAAAQAAAAEAAABjAw==");
        hashMap.put("KEYCODE_MENU", "AAAAAgAAAJcAAAA2Aw==");
        hashMap.put("KEYCODE_INFO", "AAAAAQAAAAEAAAA6Aw==");
        hashMap.put("KEY_SOURCE", "AAAAAQAAAAEAAAAlAw==");
        hashMap.put("KEY_CH_LIST", "AAAAAgAAAKQAAABbAw==");
        hashMap.put("KEYCODE_MEDIA_PLAY_PAUSE", "AAAAAgAAAJcAAAAaAw==");
        hashMap.put("KEYCODE_MEDIA_STOP", "AAAAAgAAAJcAAAAYAw==");
        hashMap.put("KEYCODE_MEDIA_REWIND", "AAAAAgAAAJcAAAAbAw==");
        // The remote's fast-forward button sends KEYCODE_MEDIA_PREVIOUS.
        hashMap.put("KEYCODE_MEDIA_PREVIOUS", "AAAAAgAAAJcAAAAcAw==");
        // Digit keys, 1 to 9 and then 0.
        hashMap.put("KEYCODE_1", "AAAAAQAAAAEAAAAAAw==");
        hashMap.put("KEYCODE_2", "AAAAAQAAAAEAAAABAw==");
        hashMap.put("KEYCODE_3", "AAAAAQAAAAEAAAACAw==");
        hashMap.put("KEYCODE_4", "AAAAAQAAAAEAAAADAw==");
        hashMap.put("KEYCODE_5", "AAAAAQAAAAEAAAAEAw==");
        hashMap.put("KEYCODE_6", "AAAAAQAAAAEAAAAFAw==");
        hashMap.put("KEYCODE_7", "AAAAAQAAAAEAAAAGAw==");
        hashMap.put("KEYCODE_8", "AAAAAQAAAAEAAAAHAw==");
        hashMap.put("KEYCODE_9", "AAAAAQAAAAEAAAAIAw==");
        hashMap.put("KEYCODE_0", "AAAAAQAAAAEAAAAJAw==");
        keyCodes = hashMap;
    }
}
