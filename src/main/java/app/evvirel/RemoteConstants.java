/*
 * Holds static lookup tables: a map from Android-style key names to KEY_ style names, a fixed JSON
 * request for the installed-app list, six app shortcuts with their logos, the shortcut names, and
 * a numeric id for each app name. Static blocks run in source order, so each table is complete
 * before a later block reads it. Every table is a shared, mutable object, so a change made by one
 * caller is seen by all others.
 */
package app.evvirel;

import app.ads2.AppUtils;

import com.zalvevel.remotecontrol.universalcontrol.R;

import java.util.ArrayList;
import java.util.HashMap;

import model.AppInstalledTVModel;

import org.json.JSONObject;

public abstract class RemoteConstants {

    /**
     * Lookup is by Android-style name, and a name with no entry gives null from get. Some names
     * map to themselves (KEYCODE_DISPLAY, KEY_SOURCE, APPLE_TV and others), so those pass through
     * unchanged.
     */
    public static final HashMap<String, String> keyCodeMap;
    static {

        // The first two pairs go to AppUtils.newPairMap and the rest are put one by one; a put
        // with a key already present replaces its value.
        HashMap hashMap = AppUtils.newPairMap("KEYCODE_POWER", "KEY_POWER", "KEYCODE_DPAD_UP", "KEY_UP");
        hashMap.put("KEYCODE_DPAD_DOWN", "KEY_DOWN");
        hashMap.put("KEYCODE_DPAD_LEFT", "KEY_LEFT");
        hashMap.put("KEYCODE_DPAD_RIGHT", "KEY_RIGHT");
        hashMap.put("KEYCODE_CHANNEL_UP", "KEY_CHUP");
        hashMap.put("KEYCODE_CHANNEL_DOWN", "KEY_CHDOWN");
        hashMap.put("KEYCODE_ENTER", "KEY_ENTER");
        hashMap.put("KEYCODE_BACK", "KEY_RETURN");
        hashMap.put("KEYCODE_TV_CONTENTS_MENU", "KEY_CH_LIST");
        hashMap.put("KEYCODE_MENU", "KEY_MENU");
        hashMap.put("KEYCODE_TV", "KEY_SOURCE");
        hashMap.put("KEYCODE_GUIDE", "KEY_GUIDE");
        hashMap.put("KEYCODE_SETTINGS", "KEY_TOOLS");
        hashMap.put("KEYCODE_INFO", "KEY_INFO");
        hashMap.put("KEYCODE_PROG_RED", "KEY_RED");
        hashMap.put("KEYCODE_PROG_GREEN", "KEY_GREEN");
        hashMap.put("KEYCODE_PROG_YELLOW", "KEY_YELLOW");
        hashMap.put("KEYCODE_PROG_BLUE", "KEY_BLUE");
        hashMap.put("KEYCODE_MEDIA_NEXT", "KEY_PANNEL_CHDOWN");
        hashMap.put("KEYCODE_VOLUME_UP", "KEY_VOLUP");
        hashMap.put("KEYCODE_VOLUME_DOWN", "KEY_VOLDOWN");
        hashMap.put("KEYCODE_VOLUME_MUTE", "KEY_MUTE");
        hashMap.put("KEYCODE_0", "KEY_0");
        hashMap.put("KEYCODE_1", "KEY_1");
        hashMap.put("KEYCODE_2", "KEY_2");
        hashMap.put("KEYCODE_3", "KEY_3");
        hashMap.put("KEYCODE_4", "KEY_4");
        hashMap.put("KEYCODE_5", "KEY_5");
        hashMap.put("KEYCODE_6", "KEY_6");
        hashMap.put("KEYCODE_7", "KEY_7");
        hashMap.put("KEYCODE_8", "KEY_8");
        hashMap.put("KEYCODE_9", "KEY_9");
        hashMap.put("KEYCODE_LAST_CHANNEL", "KEY_PRECH");
        hashMap.put("KEYCODE_MEDIA_REWIND", "KEY_REWIND");
        hashMap.put("KEYCODE_MEDIA_RECORD", "KEY_REC");
        hashMap.put("KEYCODE_HOME", "KEY_HOME");
        hashMap.put("KEYCODE_ALL_APPS", "KEY_APP_LIST");
        hashMap.put("KEYCODE_CAPTIONS", "KEY_CAPTION");
        hashMap.put("KEYCODE_CLEAR", "KEY_CLEAR");
        hashMap.put("KEYCODE_ESCAPE", "KEY_EXIT");
        hashMap.put("KEYCODE_MEDIA_PREVIOUS", "KEY_FF");
        hashMap.put("KEYCODE_MEDIA_PLAY", "KEY_PLAY");
        hashMap.put("KEYCODE_MEDIA_PLAY_PAUSE", "KEY_PAUSE");
        hashMap.put("KEYCODE_SLEEP", "KEY_SLEEP");
        hashMap.put("KEYCODE_MUSIC", "KEY_SOUND_MODE");
        hashMap.put("KEYCODE_MEDIA_STOP", "KEY_STOP");
        hashMap.put("KEYCODE_AVR_INPUT", "KEY_VCR_MODE");
        hashMap.put("KEYCODE_DISPLAY", "KEYCODE_DISPLAY");
        hashMap.put("KEYCODE_3D_MODE", "KEYCODE_3D_MODE");
        hashMap.put("KEYCODE_NETFLIX", "KEYCODE_NETFLIX");
        hashMap.put("KEYCODE_YOUTUBE", "KEYCODE_YOUTUBE");
        hashMap.put("KEY_SOURCE", "KEY_SOURCE");
        hashMap.put("KEY_ID_SETUP", "KEY_ID_SETUP");
        hashMap.put("KEY_INFO", "KEY_INFO");
        hashMap.put("KEY_SETTINGS", "KEY_SETTINGS");
        hashMap.put("KEY_MENU", "KEY_MENU");
        hashMap.put("KEY_CH_LIST", "KEY_CH_LIST");
        hashMap.put("APPLE_TV", "APPLE_TV");
        keyCodeMap = hashMap;
    }

    /**
     * Serialises as
     * {"method":"ms.channel.emit","params":{"event":"ed.installedApp.get","to":"host"}}; the inner
     * object is put by reference, so its contents are part of this one.
     */
    public static final JSONObject installedAppMessage;
    static {
        JSONObject jSONObject;
        jSONObject = new JSONObject();
        try {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("event", "ed.installedApp.get");
            jSONObject2.put("to", "host");
            jSONObject.put("method", "ms.channel.emit");
            jSONObject.put("params", jSONObject2);
        } catch (Exception e) {
            // JSONObject.put declares JSONException. rethrow lets that exception leave the static
            // block unwrapped; the JVM then reports it as ExceptionInInitializerError, and later
            // uses of the class fail.
            throw rethrow(e);
        }
        installedAppMessage = jSONObject;
    }

    /**
     * The order of these entries sets the order of defaultChannels: netflix, hulu, internet,
     * youtube, prime video, spotify.
     */
    public static final ArrayList appShortcuts;
    static {
        ArrayList arrayList;
        arrayList = new ArrayList();
        arrayList.clear();
        arrayList.add(new AppInstalledTVModel(R.drawable.logo_netflix, "netflix"));
        arrayList.add(new AppInstalledTVModel(R.drawable.logo_hulu, "hulu"));
        arrayList.add(new AppInstalledTVModel(R.drawable.logo_website, "internet"));
        arrayList.add(new AppInstalledTVModel(R.drawable.logo_youtube, "youtube"));
        arrayList.add(new AppInstalledTVModel(R.drawable.logo_prime_video, "prime video"));
        arrayList.add(new AppInstalledTVModel(R.drawable.logo_spotify, "spotify"));
        appShortcuts = arrayList;
    }

    // The names of the app shortcuts: the apps offered while the TV has not listed its own.
    public static final ArrayList<String> defaultChannels = new ArrayList<>();
    static {
        // This block must stay below the appShortcuts block, because static blocks execute in
        // source order; above it, appShortcuts would still be null and the loop would throw
        // NullPointerException.
        for (Object app : appShortcuts) {
            defaultChannels.add(((AppInstalledTVModel) app).getCode());
        }
    }

    /**
     * Keyed by the same six names that are passed to the shortcuts above. Any other name gives
     * null from get, and unboxing that null into a long throws.
     */
    public static final HashMap<String, Long> appIds;
    static {
        HashMap hashMap;
        hashMap = new HashMap();
        hashMap.put("netflix", 3201907018807L);
        hashMap.put("hulu", 3201601007625L);
        hashMap.put("internet", 3201907018784L);
        hashMap.put("spotify", 3201606009684L);
        hashMap.put("youtube", 111299001912L);
        hashMap.put("prime video", 3201910019365L);
        appIds = hashMap;
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any Throwable passes through it. T is inferred as
        // RuntimeException at the call site, which therefore needs no throws clause. The
        // RuntimeException return type lets a caller write throw rethrow(e), although the method
        // never returns.
        throw (T) thrown;
    }
}
