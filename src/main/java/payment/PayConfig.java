package payment;

import android.app.Activity;
import android.content.Intent;

import com.ixtero.android.common.pay.activity.PayOrderActivity;

/**
 * The payment under way (one at a time): the pay type asked for, what it pays for (target), the
 * request, and the order id the server gave it. startPay opens PayOrderActivity for result; the
 * result comes back with request code 16 (pay_result, pay_msg, pay_outorderid, pay_type).
 */
public class PayConfig {
    public static final int REQUEST_CODE_PAY = 16;

    private static int payType;
    private static int target;
    private static PaymentRequest payParams;
    private static String outOrderId;

    public static void startPay(Activity activity, int payType, int target, PaymentRequest request) {
        PayConfig.payType = payType;
        PayConfig.target = target;
        PayConfig.payParams = request;
        PayConfig.outOrderId = null;
        activity.startActivityForResult(new Intent(activity, PayOrderActivity.class), REQUEST_CODE_PAY);
    }

    public static int getPayType() {
        return payType;
    }

    public static void setPayType(int payType) {
        PayConfig.payType = payType;
    }

    public static int getTarget() {
        return target;
    }

    public static PaymentRequest getPayParams() {
        return payParams;
    }

    public static String getOutOrderId() {
        return outOrderId;
    }

    public static void setOutOrderId(String outOrderId) {
        PayConfig.outOrderId = outOrderId;
    }
}
