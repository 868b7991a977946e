package listener;

import org.json.JSONObject;

/**
 * Sees every reply object {cmd, code, message, data} of a request.
 */
public interface MessageListener {
    void onMessage(int cmd, JSONObject json);
}
