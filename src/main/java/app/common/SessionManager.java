package app.common;

import android.content.Context;

import com.ixtero.framework.base.BaseApplication;

import app.prefs.PrefsBase;

/**
 * The login session: the latest user (kept in prefs "session") and whether the session has
 * ended (logout, password change, account cancellation) so that screens refresh.
 */
public class SessionManager extends PrefsBase {
    private static SessionManager instance;

    private static final String LATEST_USER_ID = "LATEST_USER_ID";

    private boolean expired;

    private SessionManager(Context context) {
        super(context, "session");
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager(BaseApplication.getContext());
        }
        return instance;
    }

    public String getLatestUserId() {
        return getString(LATEST_USER_ID, "");
    }

    public void setLatestUserId(String userId) {
        putString(LATEST_USER_ID, userId);
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
        if (expired) {
            // The session ended (logout, cancellation, password reset): screens show logged out.
            tools.IntentUtil.sendBroadcast(new android.content.Intent("com.ixtero.android.LOGOUT_SUCCESS"));
        }
    }
}
