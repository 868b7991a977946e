/*
 * Buys a goods item through the trade detail screen. The buyer-notice dialog must be ticked before
 * its confirm works, and the pay-way dialog then picks a pay method. Clicking pay makes the detail
 * screen start PayOrderActivity for a result. The test builds that activity from the recorded
 * intent, runs the main looper until it finishes and passes its result back to the detail screen.
 * It then checks the toast, the buy button and the order state the backend reports. A second test
 * checks that buying without login stops at a toast and no pay-way dialog.
 */
package com.ixtero.android.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.common.pay.activity.PayOrderActivity;
import com.ixtero.android.ui.activity.TradeDetailActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.AppConfig;
import app.dialog.PayWayDialog;
import net.RequestBuilder;

/** Buying goes through the buyer notes, the pay way, the pay-order screen (order 201) and ends unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class BuyTest extends TradeTestSupport {

    /**
     * The status text 出售中 appearing is taken as the sign that the goods data has loaded.
     */
    private TradeDetailActivity openDetail(int goodsId) {
        TradeDetailActivity detail = Robolectric.buildActivity(TradeDetailActivity.class,
                new Intent().putExtra("goods_id", goodsId)).setup().visible().get();
        waitUntil(() -> texts(detail.findViewById(android.R.id.content)).contains("出售中"));
        return detail;
    }

    @Test
    public void buyEndsInTheUnpaidResultAndLeavesTheGoodsOnSale() {
        login(PHONE);
        // The reply is split at the first '|' only, with a limit of 2, and the part after it is
        // saved as config. For example "a|b|c" gives "b|c", keeping later bars in the config.
        AppConfig.saveConfig(call(new RequestBuilder(), 10010).split("\\|", 2)[1]);
        TradeDetailActivity detail = openDetail(1);
        detail.findViewById(R.id.tv_buy).performClick();

        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(texts(tips.getWindow().getDecorView()).contains("买家须知"));
        // Confirming without the tick only shows a toast; the same dialog stays and is confirmed
        // again after ticking.
        tips.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请先阅读买家须知并勾选", ShadowToast.getTextOfLatestToast());
        ((CheckBox) tips.findViewById(R.id.chb_is_read)).setChecked(true);
        tips.findViewById(R.id.btn_confirm).performClick();

        Dialog payWay = ShadowDialog.getLatestDialog();
        assertTrue(payWay instanceof PayWayDialog);
        // A guide overlay may cover the dialog; it is closed only when shown, so the pay options
        // below can be clicked either way.
        if (payWay.findViewById(R.id.iv_guide_close).getVisibility() == android.view.View.VISIBLE) {
            payWay.findViewById(R.id.iv_guide_close).performClick();
        }
        payWay.findViewById(R.id.cl_alipay).performClick();
        payWay.findViewById(R.id.btn_pay).performClick();

        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        // The detail screen asks for the pay result with request code 16.
        assertEquals(16, started.requestCode);
        assertEquals(PayOrderActivity.class.getName(), started.intent.getComponent().getClassName());
        // The deadline is set before the activity is built, so its setup counts toward the 15 s.
        long end = System.currentTimeMillis() + 15_000;
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, started.intent).setup().get();
        while (!pay.isFinishing() && System.currentTimeMillis() < end) {   // the pay stand-ins answer after a delay
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.yield();
        }
        // The loop above also stops at the deadline, so finishing is asserted rather than assumed.
        assertTrue(pay.isFinishing());
        Intent result = shadowOf(pay).getResultIntent();
        int payResult = result.getIntExtra("pay_result", -1);
        // Any of codes 2, 3 or 4 counts as unpaid; the message shown depends on which one came
        // back.
        assertTrue("unpaid: " + payResult, payResult == 2 || payResult == 3 || payResult == 4);

        // Hands the result to the detail screen as onActivityResult would, with the activity's own
        // result code.
        shadowOf(detail).receiveResult(started.intent, shadowOf(pay).getResultCode(), result);
        // For code 3 the screen shows its own cancel text; for the others it shows the returned
        // pay_msg.
        assertEquals(payResult == 3 ? "已取消支付" : result.getStringExtra("pay_msg"), ShadowToast.getTextOfLatestToast());
        TextView buy = detail.findViewById(R.id.tv_buy);
        assertTrue(buy.isEnabled());
        // After an unpaid result the button stays enabled and still reads on sale, so the goods
        // can be bought again.
        assertEquals("出售中", buy.getText().toString());

        String orderId = result.getStringExtra("pay_outorderid");
        // Asks the backend for the order's state by its id; the reply must start with the unpaid
        // message and carry state 0.
        String state = call(new RequestBuilder().put("orderid", orderId), 202);
        assertTrue(state, state.startsWith("订单未支付|") && state.contains("\"state\":0"));
    }

    @Test
    public void buyingNeedsLogIn() {
        // Goods 3 is opened with no login call.
        TradeDetailActivity detail = openDetail(3);
        detail.findViewById(R.id.tv_buy).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // instanceof is also false when no dialog was made, so this passes whether or not some
        // other dialog appeared.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof PayWayDialog));
    }
}
