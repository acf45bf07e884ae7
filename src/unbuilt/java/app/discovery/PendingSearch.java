/*
 * Holds one callback's filter and the explorer ids whose searches must finish before
 * onSearchComplete sends it REFRESH_COMPLETE.
 */
package app.discovery;

import app.analytics.DeviceCallback.DeviceCallback2;
import app.filter.CastItemAdapter;

import java.util.ArrayList;

public final class PendingSearch {
    public DeviceCallback2 callback;
    public ArrayList activeIds;
    public CastItemAdapter filter;
}
