package remote.control;

import java.util.HashMap;

import remote.key.RemoteKey;

/**
 * Maps Android key code names to RemoteKey values. The table is filled once in the static
 * initializer, and a name not listed gives null from get().
 */
public abstract class RemoteKeyMap {

   public static final HashMap keyCodeMap;

   static {
      HashMap map = new HashMap();
      map.put("KEYCODE_POWER", RemoteKey.POWER_OFF);
      map.put("KEYCODE_HOME", RemoteKey.HOME);
      map.put("KEYCODE_MEDIA_REWIND", RemoteKey.REV);
      map.put("KEYCODE_MEDIA_PREVIOUS", RemoteKey.FWD);
      map.put("KEYCODE_MEDIA_PLAY_PAUSE", RemoteKey.PLAY);
      map.put("KEYCODE_ENTER", RemoteKey.SELECT);
      map.put("KEYCODE_DPAD_LEFT", RemoteKey.LEFT);
      map.put("KEYCODE_DPAD_RIGHT", RemoteKey.RIGHT);
      map.put("KEYCODE_DPAD_DOWN", RemoteKey.DOWN);
      map.put("KEYCODE_DPAD_UP", RemoteKey.UP);
      // ESCAPE and BACK both map to BACK, so the map cannot be inverted one to one.
      map.put("KEYCODE_ESCAPE", RemoteKey.BACK);
      map.put("KEYCODE_BACK", RemoteKey.BACK);
      map.put("KEYCODE_MENU", RemoteKey.INFO);
      map.put("KEYCODE_VOLUME_DOWN", RemoteKey.VOLUME_DOWN);
      map.put("KEYCODE_VOLUME_UP", RemoteKey.VOLUME_UP);
      map.put("KEYCODE_CHANNEL_UP", RemoteKey.CHANNELUP);
      map.put("KEYCODE_CHANNEL_DOWN", RemoteKey.CHANNELDOWN);
      keyCodeMap = map;
   }
}
