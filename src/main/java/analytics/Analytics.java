package analytics;

import com.ixtero.android.report.base.BaseReport;

import org.json.JSONObject;

/**
 * The app's event reporting front (callers send 1 at start, 2 and 3 after a login, 4 after a
 * failed login of a logged-in user): each event goes to the report set at start
 * (BaseReport.action codes).
 */
public class Analytics {

    private static final Analytics instance = new Analytics();

    private BaseReport report;

    private Analytics() {
    }

    public void setReport(BaseReport report) {
        this.report = report;
    }

    public static Analytics getInstance() {
        return instance;
    }

    /**
     * Reports one event with its values (may be null).
     */
    public void trackEvent(int eventType, JSONObject values) {
        if (report != null) {
            report.action(eventType, values);
        }
    }
}
