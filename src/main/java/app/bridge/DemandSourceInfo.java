/*
 * Plain mutable holder that pairs a JSON payload with type, id and name strings.
 */
package app.bridge;

import org.json.JSONObject;

public final class DemandSourceInfo {
    public JSONObject payload;
    public String type;
    public String id;
    public String name;
}
