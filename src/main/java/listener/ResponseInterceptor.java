package listener;

import org.json.JSONObject;

/**
 * Runs on every reply object before it reaches its callback, and may change it.
 */
public interface ResponseInterceptor {
    void intercept(int cmd, JSONObject json);
}
