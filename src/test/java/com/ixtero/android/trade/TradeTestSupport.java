package com.ixtero.android.trade;

import android.view.View;

import com.ixtero.android.BackendTestBase;

import org.junit.Before;

import java.util.List;

import account.LoginState;

/** The trade tests' phone (log-in through the stand-in), and reading the texts of a list. */
abstract class TradeTestSupport extends BackendTestBase {

    static final String PHONE = "13800001234";

    /** LoginState keeps the user in a static field, which outlives one test's application. */
    @Before
    public void loggedOut() {
        LoginState.logout();
    }

    /** Lays a list out so its rows exist, and answers the texts of its rows. */
    static List<String> rows(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return texts(list);
    }
}
