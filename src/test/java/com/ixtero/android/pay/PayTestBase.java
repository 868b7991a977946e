/*
 * Test base that gives every pay test a logged-out start and a way to log in a backend user
 * holding a set number of coins. It also has helpers that turn a pay type and amount into the
 * running payment screen and wait for its result. startPay reads the intent PayConfig.startPay
 * sent from a bare host activity and builds PayOrderActivity from it. resultOf then waits for that
 * activity to finish and returns its result intent. Both rely on waitAdvancing, which moves the
 * main looper's clock forward in 100 ms steps while also sleeping in real time, so delayed posts
 * and backend answers can both arrive.
 */
package com.ixtero.android.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixtero.android.BackendTestBase;
import com.ixtero.android.common.pay.activity.PayOrderActivity;
import com.ixtero.android.data.entity.UserInfo;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import account.LoginState;
import backend.PayTestAccess;
import payment.PayConfig;
import payment.PaymentRequest;

/** A logged-in user on the backend stand-in, and helpers that run PayOrderActivity to its result. */
public abstract class PayTestBase extends BackendTestBase {
    /**
     * The same name is used to create the user in login and to read its balance in the tests.
     */
    protected static final String USER = "payer01";

    @Before
    public void logOut() {
        // Runs before each test, so a test that never calls login starts with no saved user.
        LoginState.saveUserInfo(null);
    }

    protected void login(double coins) throws Exception {
        // Creates the user on the backend with the given balance and saves the returned data as
        // the logged-in user, so backend and LoginState start out agreeing.
        LoginState.saveUserInfo(UserInfo.objectFromData(PayTestAccess.userWithCoins(backend, USER, coins)));
    }

    /** Like waitUntil, but lets the fake clock run too, so delayed posts (300 ms, 3 s) come due. */
    protected static void waitAdvancing(BooleanSupplier condition) {
        // A 15 s wall-clock limit, not looper time, since each round also sleeps for real.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each round moves the paused main looper 100 ms ahead: a 300 ms post comes due after
            // 3 rounds and a 3 s post after 30.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is set again and the method returns without the condition
                // being met; the caller then goes on as if it had been.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // Runs whatever was queued on the main looper by the time the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** PayConfig.startPay from a plain host screen, then the PayOrderActivity it asked for, created and resumed. */
    protected ActivityController<PayOrderActivity> startPay(int payType, int fen) {
        // A plain Activity serves as host because its shadow records startActivityForResult calls
        // instead of launching anything.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentRequest request = new PaymentRequest();
        request.setAmount(fen);
        PayConfig.startPay(host, payType, 1, request);
        // Robolectric does not start the requested activity itself, so the intent is taken from
        // the host's shadow and built by hand below.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(PayOrderActivity.class, intent).setup();
    }

    protected static Intent resultOf(ActivityController<PayOrderActivity> controller) {
        PayOrderActivity activity = controller.get();
        // The result intent is read only after isFinishing turns true, which is when the activity
        // has set it.
        waitAdvancing(activity::isFinishing);
        return shadowOf(activity).getResultIntent();
    }
}
