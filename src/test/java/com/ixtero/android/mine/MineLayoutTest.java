/*
 * Logs in, opens MainActivity and taps "我的". It then waits until the balance text equals
 * LoginState.getMoney(), and checks with seen that the balance and the "代金券" entry are visible.
 * Finally it taps "充值" and "明细" on the same page, expecting next to return a ChargeActivity and
 * then a ChargeDetailActivity.
 */
package com.ixtero.android.mine;

import static com.ixtero.android.UserView.next;
import static com.ixtero.android.UserView.seen;
import static com.ixtero.android.UserView.tap;

import android.view.View;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.UserView;
import com.ixtero.android.ui.activity.ChargeActivity;
import com.ixtero.android.ui.activity.ChargeDetailActivity;
import com.ixtero.android.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import account.LoginState;

/** The Mine tab's coin row as a user sees it: the recharge entry, coin details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = UserView.SCREEN)
public class MineLayoutTest extends MineTestSupport {

    @Test
    public void coinRowOpensRechargeAndCoinDetails() {
        login(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        tap(main, "我的");
        // The Mine page is the fragment tagged "tab4"; its view exists only after the tap above.
        View page = main.getSupportFragmentManager().findFragmentByTag("tab4").getView();
        // The balance arrives asynchronously. Comparing it with LoginState keeps the test free of
        // any fixed amount.
        waitUntil(() -> LoginState.getMoney().equals(((TextView) page.findViewById(R.id.tv_money)).getText().toString()));
        seen(page.findViewById(R.id.tv_money));
        seen(page, "代金券");

        tap(page, "充值");
        next(main, ChargeActivity.class);
        tap(page, "明细");
        next(main, ChargeDetailActivity.class);
    }
}
