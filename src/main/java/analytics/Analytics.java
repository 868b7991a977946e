package analytics;

import org.json.JSONObject;

/**
 * The app's event reporting front (callers send 1 at start, 2 and 3 after a login, 4 after a
 * failed login of a logged-in user). Nothing is sent anywhere yet.
 */
public class Analytics {

    private static final Analytics instance = new Analytics();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return instance;
    }

    /**
     * Reports one event with its values (may be null).
     */
    public void trackEvent(int eventType, JSONObject values) {
    }
}
