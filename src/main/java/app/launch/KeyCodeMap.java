/*
 * Maps the exact strings KEYCODE_0 through KEYCODE_9 to Connect SDK digit key codes, filled once
 * in a static initializer. Lookups are case-sensitive, so any other key, such as a lowercase one,
 * returns null.
 */
package app.launch;

import com.connectsdk.service.capability.KeyControl;

import java.util.HashMap;

public abstract class KeyCodeMap {
    public static final HashMap keyCodes;

    static {
        HashMap hashMap = new HashMap();
        hashMap.put("KEYCODE_0", KeyControl.KeyCode.NUM_0);
        hashMap.put("KEYCODE_1", KeyControl.KeyCode.NUM_1);
        hashMap.put("KEYCODE_2", KeyControl.KeyCode.NUM_2);
        hashMap.put("KEYCODE_3", KeyControl.KeyCode.NUM_3);
        hashMap.put("KEYCODE_4", KeyControl.KeyCode.NUM_4);
        hashMap.put("KEYCODE_5", KeyControl.KeyCode.NUM_5);
        hashMap.put("KEYCODE_6", KeyControl.KeyCode.NUM_6);
        hashMap.put("KEYCODE_7", KeyControl.KeyCode.NUM_7);
        hashMap.put("KEYCODE_8", KeyControl.KeyCode.NUM_8);
        hashMap.put("KEYCODE_9", KeyControl.KeyCode.NUM_9);
        // The field is assigned only after all ten entries are in place.
        keyCodes = hashMap;
    }
}
