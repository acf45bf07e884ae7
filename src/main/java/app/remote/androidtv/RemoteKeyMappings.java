/*
 * Builds three static lookup tables once, when the class loads: keyMap turns string key names into
 * RemoteKeyCode values, streamingApps lists app tiles by drawable and name, and appUrls maps app
 * names to URLs. The name strings in streamingApps match the keys of appUrls, so renaming one
 * without the other leaves that tile without a URL.
 */
package app.remote.androidtv;

import app.ads2.AppUtils;

import com.jalmetix.remotetv.androidtv.remote.remote_enum.RemoteKeyCode;
import com.zalvevel.remotecontrol.universalcontrol.R;

import java.util.ArrayList;
import java.util.HashMap;

import model.AppInstalledTVModel;

public abstract class RemoteKeyMappings {
    /**
     * Raw HashMap from String names to RemoteKeyCode, so callers must cast what they get. A name
     * not listed here gives null from get.
     */
    public static final HashMap keyMap;
    public static final ArrayList streamingApps;
    public static final HashMap appUrls;

    static {
        HashMap hashMap = new HashMap();
        hashMap.put("KEYCODE_POWER", RemoteKeyCode.KEYCODE_POWER);
        hashMap.put("KEYCODE_HOME", RemoteKeyCode.KEYCODE_HOME);
        hashMap.put("KEYCODE_INFO", RemoteKeyCode.KEYCODE_INFO);
        // Two different names, KEY_SOURCE and VTOOLS, both lead to the settings key, so the
        // mapping is many-to-one and cannot be inverted safely.
        hashMap.put("KEY_SOURCE", RemoteKeyCode.KEYCODE_SETTINGS);
        hashMap.put("VTOOLS", RemoteKeyCode.KEYCODE_SETTINGS);
        hashMap.put("KEYCODE_BACK", RemoteKeyCode.KEYCODE_BACK);
        hashMap.put("KEYCODE_ESCAPE", RemoteKeyCode.KEYCODE_ESCAPE);
        hashMap.put("KEYCODE_VOLUME_UP", RemoteKeyCode.KEYCODE_VOLUME_UP);
        hashMap.put("KEYCODE_VOLUME_DOWN", RemoteKeyCode.KEYCODE_VOLUME_DOWN);
        hashMap.put("KEYCODE_MENU", RemoteKeyCode.KEYCODE_MENU);
        // The channel-list name is sent as the last-channel key rather than a key of its own.
        hashMap.put("KEY_CH_LIST", RemoteKeyCode.KEYCODE_LAST_CHANNEL);

        // The remote's fast-forward button sends KEYCODE_MEDIA_PREVIOUS.
        hashMap.put("KEYCODE_MEDIA_PREVIOUS", RemoteKeyCode.KEYCODE_MEDIA_FAST_FORWARD);
        hashMap.put("KEYCODE_MEDIA_REWIND", RemoteKeyCode.KEYCODE_MEDIA_REWIND);
        hashMap.put("KEYCODE_MEDIA_PLAY_PAUSE", RemoteKeyCode.KEYCODE_MEDIA_PLAY_PAUSE);
        hashMap.put("KEYCODE_MEDIA_STOP", RemoteKeyCode.KEYCODE_MEDIA_STOP);
        hashMap.put("KEYCODE_CHANNEL_DOWN", RemoteKeyCode.KEYCODE_CHANNEL_DOWN);
        hashMap.put("KEYCODE_CHANNEL_UP", RemoteKeyCode.KEYCODE_CHANNEL_UP);

        hashMap.put("KEYCODE_DPAD_UP", RemoteKeyCode.KEYCODE_DPAD_UP);
        hashMap.put("KEYCODE_DPAD_DOWN", RemoteKeyCode.KEYCODE_DPAD_DOWN);
        hashMap.put("KEYCODE_DPAD_LEFT", RemoteKeyCode.KEYCODE_DPAD_LEFT);
        hashMap.put("KEYCODE_DPAD_RIGHT", RemoteKeyCode.KEYCODE_DPAD_RIGHT);
        // Enter is delivered as the D-pad centre press, the select action on the TV.
        hashMap.put("KEYCODE_ENTER", RemoteKeyCode.KEYCODE_DPAD_CENTER);

        hashMap.put("KEYCODE_0", RemoteKeyCode.KEYCODE_0);
        hashMap.put("KEYCODE_1", RemoteKeyCode.KEYCODE_1);
        hashMap.put("KEYCODE_2", RemoteKeyCode.KEYCODE_2);
        hashMap.put("KEYCODE_3", RemoteKeyCode.KEYCODE_3);
        hashMap.put("KEYCODE_4", RemoteKeyCode.KEYCODE_4);
        hashMap.put("KEYCODE_5", RemoteKeyCode.KEYCODE_5);
        hashMap.put("KEYCODE_6", RemoteKeyCode.KEYCODE_6);
        hashMap.put("KEYCODE_7", RemoteKeyCode.KEYCODE_7);
        hashMap.put("KEYCODE_8", RemoteKeyCode.KEYCODE_8);
        hashMap.put("KEYCODE_9", RemoteKeyCode.KEYCODE_9);

        // Published only after every put, so the static field always refers to the fully filled
        // map.
        keyMap = hashMap;

        // Raw list of AppInstalledTVModel entries, each pairing a drawable resource with the app
        // name used as a key in appUrls.
        ArrayList arrayList = new ArrayList();
        arrayList.clear();
        arrayList.add(new AppInstalledTVModel(R.drawable.logo_netflix, "netflix"));
        arrayList.add(new AppInstalledTVModel(R.drawable.logo_youtube, "youtube"));
        arrayList.add(new AppInstalledTVModel(R.drawable.logo_website, "internet"));
        streamingApps = arrayList;

        // The netflix value ends in a ".*" wildcard pattern, unlike the plain URLs for youtube and
        // internet.
        HashMap urlMap = AppUtils.newPairMap("netflix", "https://www.netflix.com/title.*",
                "youtube", "https://www.youtube.com");
        // Added separately so all three names in streamingApps have an entry; for example,
        // get("internet") returns the Google address.
        urlMap.put("internet", "https://www.google.com");
        appUrls = urlMap;
    }
}
