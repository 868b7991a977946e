/*
 * Checks that registering and logging in are reported twice over: to the backend as request 850
 * events and to the ByteDance AppLog. The first account is registered through RegisterActivity's
 * form. A second account is seeded with a paid and an unpaid order and logged in through
 * LoginByAccountActivity, after which only the paid order may be replayed as a purchase. Backend
 * events are compared sorted, while AppLog events are compared in order, counting from the size
 * taken before registration.
 */
package com.ixtero.android.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ixtero.android.BackendTestBase;
import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.LoginByAccountActivity;
import com.ixtero.android.ui.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import account.LoginState;
import analytics.Analytics;
import backend.PayTestAccess;
import backend.WebTestAccess;
import net.RequestBuilder;
import com.bytedance.applog.AppLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class ReportTest extends BackendTestBase {

    @Test
    public void registerAndLoginAreReportedAndPendingOrdersReplayed() throws Exception {
        LoginState.logout();
        // event 1, as SplashActivity sends it once the policy is agreed: the ByteDance reporter starts
        Analytics.getInstance().trackEvent(1, null);
        // Events logged before this point are left out of the comparison below.
        int logged = AppLog.getEvents().size();

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_username, "reporter1");
        type(register, R.id.et_pwd, "secret1");
        register.findViewById(R.id.cb_licence).performClick();
        register.findViewById(R.id.btn_register).performClick();
        // Registration alone yields two 850 events, reg and login, as the sorted list shows.
        waitUntil(() -> kinds().size() >= 2);
        assertEquals("[login, reg]", kinds().toString());

        // another account's paid order not yet reported is replayed as a purchase after its log-in; its unpaid one is not
        PayTestAccess.userWithCoins(backend, "reporter2", 0);
        // Order amount 6 is reported to the backend as money 600 and to AppLog as currency_amount
        // 6. The last argument 1 marks the order that is replayed, while LO-UNPAID, with 0, must
        // not be.
        WebTestAccess.order(backend, "reporter2", "LO-REPORT-1", 6, 1);
        WebTestAccess.order(backend, "reporter2", "LO-UNPAID", 30, 0);
        logInAsReporter2();
        waitUntil(() -> kinds().size() >= 4);
        assertEquals("[login, login, order, reg]", kinds().toString());
        JsonObject order = null;
        // Keeps the last order event; if none arrived, order stays null and the assertion below
        // fails.
        for (JsonObject event : WebTestAccess.events(backend)) {
            if ("order".equals(event.get("event_type").getAsString())) {
                order = event;
            }
        }
        assertEquals("LO-REPORT-1", order.get("orderid").getAsString());
        assertEquals(600, order.get("money").getAsInt());

        List<String> sdk = new ArrayList<>();
        for (String event : AppLog.getEvents().subList(logged, AppLog.getEvents().size())) {
            // Each AppLog entry starts with its event name up to the first space, so an entry that
            // reads purchase followed by its JSON yields purchase.
            sdk.add(event.substring(0, event.indexOf(' ')));
        }
        assertEquals("[register, log_in, log_in, purchase]", sdk.toString());
        assertTrue(AppLog.getEvents().get(AppLog.getEvents().size() - 1).contains("\"currency_amount\":6"));

        // reported once: a later query has nothing left to replay
        assertEquals("[]", call(new RequestBuilder(), 851).split("\\|", 2)[1]);
    }

    private void logInAsReporter2() {
        LoginState.logout();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginByAccountActivity.class);
        // The user name comes in through the intent, so only the password is typed.
        intent.putExtra("username", "reporter2");
        LoginByAccountActivity login = Robolectric.buildActivity(LoginByAccountActivity.class, intent).setup().get();
        type(login, R.id.et_pwd, "secret1");
        login.findViewById(R.id.cb_licence).performClick();
        login.findViewById(R.id.btn_login).performClick();
    }

    /** event_type of each 850 the stand-in received, sorted (the requests run in parallel). */
    private List<String> kinds() {
        List<String> out = new ArrayList<>();
        for (JsonObject event : WebTestAccess.events(backend)) {
            if (event.get("cmd").getAsInt() == 850) {
                out.add(event.get("event_type").getAsString());
            }
        }
        java.util.Collections.sort(out);
        return out;
    }
}
