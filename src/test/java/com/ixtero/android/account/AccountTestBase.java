package com.ixtero.android.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.ixtero.android.BackendTestBase;
import com.ixtero.android.R;
import com.ixtero.android.ui.activity.LoginByPhoneActivity;
import com.ixtero.android.ui.activity.RegisterActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import account.LoginState;
import app.common.AppConfig2;
import app.config.AppConstants;
import java.io.File;
import app.core.ActivityTracker;

/** Shared steps of the account tests: accounts are made through the real screens. */
abstract class AccountTestBase extends BackendTestBase {

    /** Actions of the login/logout broadcasts heard during the test. */
    protected final List<String> broadcasts = new ArrayList<>();

    @Before
    public void listen() {
        Context app = RuntimeEnvironment.getApplication();
        // static state survives between tests in one sandbox: start logged out, with no saved accounts
        LoginState.logout();
        AppConfig2.cancellationSwitch = 0;
        // listFiles returns null for a missing folder, which is skipped; only the files directly
        // inside each folder are deleted.
        for (String dir : new String[]{AppConstants.localCacheDir, AppConstants.sdCacheDir}) {
            File[] files = new File(dir).listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
        // Each test has a new application, and BackendTestBase empties the tracker after the
        // previous test, so the tracker is registered again here.
        ActivityTracker.getInstance().register(RuntimeEnvironment.getApplication());
        IntentFilter filter = new IntentFilter("com.ixtero.android.LOGIN_SUCCESS");
        filter.addAction("com.ixtero.android.LOGOUT_SUCCESS");
        // RECEIVER_NOT_EXPORTED marks this runtime receiver as app-internal, a flag newer Android
        // levels require. Each test gets a new instance, so broadcasts starts empty.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Clicks straight through to the view with no check that a user could see it, unlike
     * UserView.tap.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Signs up through RegisterActivity (licence ticked); the user is then logged in. */
    protected RegisterActivity register(String username, String password) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.et_username, username);
        type(activity, R.id.et_pwd, password);
        // The licence must be ticked, or registration is refused with a toast, as LoginTest shows.
        click(activity, R.id.cb_licence);
        click(activity, R.id.btn_register);
        waitUntil(activity::isFinishing);
        assertTrue(LoginState.isLoggedIn());
        return activity;
    }

    /** Logs in (making the account) with a phone and the SMS code the stand-in issued. */
    protected LoginByPhoneActivity phoneLogin(String phone) {
        LoginByPhoneActivity activity = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.tv_get_code);
        waitUntil(() -> backend.lastSmsCode(phone) != null && !activity.findViewById(R.id.tv_get_code).isEnabled());
        type(activity, R.id.et_code, backend.lastSmsCode(phone));
        click(activity, R.id.cb_licence);
        click(activity, R.id.btn_login);
        waitUntil(activity::isFinishing);
        return activity;
    }

    /**
     * Advances the main looper's clock, running tasks that were posted with a delay of up to that
     * long.
     */
    static void idleSeconds(int seconds) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
    }

    /**
     * Checks only the view's own visibility, not whether its parents are shown.
     */
    static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
