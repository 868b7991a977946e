package com.ixtero.android.pay;

import static com.ixtero.android.UserView.next;
import static com.ixtero.android.UserView.seen;
import static com.ixtero.android.UserView.tap;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.UserView;
import com.ixtero.android.ui.activity.ChargeActivity;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui.activity.PayRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ActivityTracker;

/** A pay record row as a user sees it: reached from the Mine tab's recharge entry, a tap opens its details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = UserView.SCREEN)
public class PayRecordLayoutTest extends PayTestBase {

    @Test
    public void tappedRecordShowsItsOrder() throws Exception {
        login(5);
        String orderId = resultOf(startPay(2, 600)).getStringExtra("pay_outorderid");
        ActivityTracker.getInstance().register(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        tap(main, "我的");
        tap(main, "充值");
        ChargeActivity charge = next(main, ChargeActivity.class);
        tap(charge.findViewById(R.id.iv_title_charge_history));
        PayRecordActivity records = next(charge, PayRecordActivity.class);
        waitAdvancing(() -> records.findViewById(R.id.layout_info) != null);
        View detail = records.findViewById(R.id.layout_detail);
        assertFalse(detail.isShown());
        tap(records.findViewById(R.id.layout_info));
        seen(records.getWindow().getDecorView(), "订单号：" + orderId);
    }
}
