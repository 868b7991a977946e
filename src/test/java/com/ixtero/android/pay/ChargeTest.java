/*
 * Tests the recharge screen from balance to result dialog, plus the pay records. openCharge waits
 * until the four amount options are bound. The first test picks an option and submits, then runs
 * PayOrderActivity from the captured intent and feeds its result back so the result dialog
 * appears, and checks how that dialog handles keys. The second test checks that "0" and empty
 * custom amounts are refused with a toast and start nothing. The third makes an order with
 * startPay and finds its number in the expanded pay record.
 */
package com.ixtero.android.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.common.pay.activity.PayOrderActivity;
import com.ixtero.android.ui.activity.ChargeActivity;
import com.ixtero.android.ui.activity.PayRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import payment.PayConfig;

/** Recharge: balance, amounts, rebate line, pay way -> PayOrderActivity -> PayResultDialog; and the pay records. */
@RunWith(RobolectricTestRunner.class)
public class ChargeTest extends PayTestBase {

    private ChargeActivity openCharge() {
        ChargeActivity activity = Robolectric.buildActivity(ChargeActivity.class).setup().visible().get();
        RecyclerView options = activity.findViewById(R.id.recycleview);
        // Waiting for holder 1 as well ensures the rows are laid out, since callers click position
        // 1 straight away.
        waitAdvancing(() -> options.getAdapter().getItemCount() == 4 && options.findViewHolderForAdapterPosition(1) != null);
        return activity;
    }

    @Test
    public void rechargeEndsInTheResultDialogWithTheOrderUnpaid() throws Exception {
        login(5);
        ChargeActivity activity = openCharge();
        // The screen's own layout is the first child of the content frame; scanning only its
        // direct children finds the top-level balance.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        TextView balance = null;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.tv_coin_balance) {
                // Pay-way rows reuse the same id, so a plain findViewById could return one of them
                // instead.
                balance = (TextView) root.getChildAt(i);   // the screen's own, not a pay-way row's
            }
        }
        // The expected "5" matches the value passed to login above.
        assertEquals("5", balance.getText().toString());
        assertEquals("充值后可在游戏福利中申请充值返利", ((TextView) activity.findViewById(R.id.tv_rebate)).getText().toString());

        RecyclerView options = activity.findViewById(R.id.recycleview);
        // Position 1 is the option that yields the 3000-fen amount asserted below.
        options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_root_view).performClick();
        activity.findViewById(R.id.tv_submit).performClick();

        // Payment is started for a result, so the intent is read from the for-result queue.
        Intent toPay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PayOrderActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals(33, PayConfig.getPayType());                 // WeChat, the first pay way
        assertEquals(3000, PayConfig.getPayParams().getMoney());   // 30 yuan in fen

        // The order screen is built from the captured intent, and resultOf returns the intent it
        // finished with.
        Intent result = resultOf(Robolectric.buildActivity(PayOrderActivity.class, toPay).setup());
        assertEquals(2, result.getIntExtra("pay_result", -1));     // the tengtren stand-in cancelled
        // Handing the result back as RESULT_OK brings up the result dialog even though the payment
        // was cancelled.
        shadowOf(activity).receiveResult(toPay, Activity.RESULT_OK, result);

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView tips = dialog.findViewById(R.id.tv_tips);
        // The tip text is filled in asynchronously, so it is polled.
        waitAdvancing(() -> "订单未支付".equals(tips.getText().toString()));

        // a volume key leaves the dialog up; back closes it and stays on the recharge screen
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // A volume key must not dismiss the dialog.
        assertTrue(dialog.isShowing());
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        // Back closes only the dialog; the recharge activity keeps running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmptyOrZeroAmountIsRefused() throws Exception {
        login(0);
        ChargeActivity activity = openCharge();
        EditText other = activity.findViewById(R.id.et_other_amount);
        other.requestFocus();
        other.setText("0");
        activity.findViewById(R.id.tv_submit).performClick();
        // A zero amount gets the same toast as an empty one.
        assertEquals("支付金额异常", ShadowToast.getTextOfLatestToast());
        other.setText("");
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("支付金额异常", ShadowToast.getTextOfLatestToast());
        // Neither refused submit may start the pay order screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void payRecordsListTheOrdersMade() throws Exception {
        login(0);
        // The order id is the pay_outorderid extra of the finished payment.
        String orderId = resultOf(startPay(2, 600)).getStringExtra("pay_outorderid");
        ChargeActivity activity = openCharge();
        // The title bar's history icon opens the pay records.
        activity.findViewById(R.id.iv_title_charge_history).performClick();
        Intent toRecords = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayRecordActivity.class.getName(), toRecords.getComponent().getClassName());
        PayRecordActivity records = Robolectric.buildActivity(PayRecordActivity.class, toRecords).setup().visible().get();
        // Records load asynchronously; the info row exists only once a record is bound.
        waitAdvancing(() -> records.findViewById(R.id.layout_info) != null);
        // the order number is in the details a tap on the row opens
        assertFalse(records.findViewById(R.id.layout_detail).isShown());
        // Tapping the info row expands the hidden details where the order number is shown.
        records.findViewById(R.id.layout_info).performClick();
        assertTrue(shows(records.getWindow().getDecorView(), "订单号：" + orderId));
    }
}
