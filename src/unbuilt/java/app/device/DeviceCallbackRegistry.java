/*
 * Keeps device callbacks grouped under the interface class they serve. A callback is accepted only
 * for a class already present as a key. The class-array constructor seeds those keys with null
 * sets, and registerCallback creates a set on first use and stores the callback's deepCopy.
 * getCallbacks returns a copy of the set kept under AdTracker, and removeCallbacks purges
 * callbacks according to their service id. Registration, lookup and removal all synchronize on the
 * registry instance.
 */
package app.device;

import app.analytics.AdTracker;
import app.analytics.DeviceCallback.DeviceCallback2;
import app.analytics.Description;
import app.transport.Log2;

import com.bumptech.glide.c_2;
import com.facebook.appevents.i_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class DeviceCallbackRegistry {
    public Map<Class<?>, Set<DeviceCallback2>> callbacks;

    /**
     * No key is added here, so isSupported refuses every class and every registration on this
     * instance is skipped.
     */
    public DeviceCallbackRegistry() {
        this.callbacks = new ConcurrentHashMap();
    }

    /**
     * Each listed class becomes a supported key with a null set. HashMap is needed because it
     * accepts null values, which ConcurrentHashMap does not. An empty array leaves the map with no
     * keys.
     */
    public DeviceCallbackRegistry(Class<?>[] clsArr) {
        this.callbacks = new HashMap();
        if (clsArr.length != 0) {
            for (Class<?> cls : clsArr) {
                this.callbacks.put(cls, null);
            }
        }
    }

    public DeviceCallbackRegistry(int i) {
    }

    /**
     * The log line is written before the support check, so refused callbacks are logged twice.
     */
    public final synchronized void registerCallback(Class<?> cls, DeviceCallback2 callback) {
        Log2.debug("DeviceCallbackRegistry", "Adding callback, type=" + cls.getName() + ", callback=" + c_2.L(callback), null);
        if (isSupported(cls, callback)) {
            Set set = this.callbacks.get(cls);
            if (set == null) {
                set = new HashSet();
                this.callbacks.put(cls, set);
            }
            // The set holds the object returned by deepCopy, not the argument itself. An entry
            // equal to one already held is kept only once.
            set.add(callback.deepCopy());
        } else {
            Log2.info("DeviceCallbackRegistry", "Invalid input parameters, skip addDeviceCallback", null);
        }
    }

    public final synchronized Set<DeviceCallback2> getCallbacks() {
        // Only the AdTracker key is read. A missing key, a null set or an empty set all give an
        // empty immutable set. Otherwise a new HashSet copy is returned, which callers can iterate
        // outside the lock.
        if (this.callbacks.containsKey(AdTracker.class)) {
            Set<DeviceCallback2> set = this.callbacks.get(AdTracker.class);
            if (set != null && !set.isEmpty()) {
                Log2.info("DeviceCallbackRegistry", "Interface=" + AdTracker.class.getName() + " has callbacks=" + set.size(), null);
                return new HashSet<>(set);
            }
            return Collections.emptySet();
        }
        return Collections.emptySet();
    }

    /**
     * A class counts as supported as soon as it is a key, even when its set is still null. The
     * callback argument is used only in the log message.
     */
    public final boolean isSupported(Class<?> cls, DeviceCallback2 callback) {
        if (this.callbacks.containsKey(cls)) {
            return true;
        }
        Log2.info("DeviceCallbackRegistry", "Input callback interface is not supported, callbackInterface=" + cls + ", deviceCallback=" + c_2.L(callback), null);
        return false;
    }

    /**
     * Checks every callback in every non-null set. It removes a callback when it has no
     * callbackService, when its sid satisfies i_2.w, or when str does not satisfy i_2.w and the
     * sid contains str. Removal goes through the iterator, so the HashSet is not changed behind
     * the loop.
     */
    public final synchronized void removeCallbacks(String str) {
        for (Map.Entry<Class<?>, Set<DeviceCallback2>> entry : this.callbacks.entrySet()) {
            Class<?> cls = entry.getKey();
            Set<DeviceCallback2> set = entry.getValue();
            if (set != null) {
                Iterator<DeviceCallback2> iterator = set.iterator();
                while (iterator.hasNext()) {
                    DeviceCallback2 callback = iterator.next();
                    Description callbackService = callback.callbackService;
                    if (callbackService == null) {
                        Log2.debug("DeviceCallbackRegistry", new StringBuilder().append("Removing device callback, callbackInterface=").append(cls == null ? "null" : cls.getName()).append(", deviceCallback=").append(c_2.L(callback)).toString(), null);
                        iterator.remove();
                    } else {
                        String sid = callbackService.sid;
                        if (i_2.w(sid) || (!i_2.w(str) && sid.contains(str))) {
                            Log2.debug("DeviceCallbackRegistry", new StringBuilder().append("Removing device callback, callbackInterface=").append(cls == null ? "null" : cls.getName()).append(", deviceCallback=").append(c_2.L(callback)).toString(), null);
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }
}
