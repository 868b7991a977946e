/*
 * Collects event values into one JSONObject through chained put calls; build hands out that same
 * object, not a copy.
 */
package analytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the values of an analytics event.
 */
public class EventParams {

    private final JSONObject values = new JSONObject();

    public EventParams put(String key, Object value) {
        try {
            values.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JSONObject build() {
        return values;
    }
}
