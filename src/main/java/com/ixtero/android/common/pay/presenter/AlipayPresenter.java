/*
 * Runs an Alipay SDK payment off the UI thread and turns its synchronous result status into
 * PayView callbacks. start posts MSG_PAY_START to the background handler after 300 ms.
 * handleBackgroundMessage calls the blocking PayTask.payV2 with the order's pay data, sends UI
 * messages before and after the call to show and hide loading, then posts the result map to the UI
 * handler. handleUiMessage reads the status from that map and reports success, cancel or failure.
 */
package com.ixtero.android.common.pay.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import alipay.AlipayResult;

import com.alipay.sdk.app.PayTask;
import com.ixtero.android.data.entity.OrderInfo;

import java.util.Map;

/**
 * 支付流程控制-支付宝
 */
public class AlipayPresenter extends PayPresenter<PayPresenter.PayView> {
    /**
     * MSG_PAY_START goes to the background handler and the rest go to the UI handler; the codes
     * must stay distinct within each handler.
     */
    private final int MSG_PAY_START = 0x10;
    private final int MSG_ALIPAY_SDK_START = 0x20;
    private final int MSG_ALIPAY_SDK_DONE = 0x22;
    private final int MSG_ALIPAY_RESULT = 0x23;
    @Deprecated
    private final int MSG_ALIPAY_ERROR = 0x24;

    public AlipayPresenter(PayView view, Activity activity, OrderInfo orderInfo) {
        super(view, activity, orderInfo);
    }

    @SuppressLint("NewApi")
    @Override
    public void handleUiMessage(Message msg) {
        super.handleUiMessage(msg);
        switch (msg.what) {
            case MSG_ALIPAY_SDK_START:
                view.showLoading();
                break;
            case MSG_ALIPAY_SDK_DONE:
                view.hideLoading();
                break;
            case MSG_ALIPAY_RESULT:
                // A missing or non-Map result skips this block and reaches the generic failure
                // below; the break inside ends the case once a status has been handled.
                if (msg.obj != null && msg.obj instanceof Map) {
                    AlipayResult result = new AlipayResult((Map) msg.obj);
                    // 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                    String resultInfo = result.getResult(); // 同步返回需要验证的信息
                    // The status is compared with TextUtils.equals, so a null status falls through
                    // to the final failure branch.
                    String resultStatus = result.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        view.onPaySuccess();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 6001 is reported as a cancel; 8000 and 6002 are reported as failures
                        // with their own messages, and any other status as a plain failure.
                        view.onPayCancel();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        view.onPayFailed("正在处理交易，请稍候");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        view.onPayFailed("网络连接错误");
                    } else {
                        view.onPayFailed("支付失败");
                    }
                    break;
                }
                view.onPayFailed("支付失败");
                break;
            case MSG_ALIPAY_ERROR:
                String errMsg = "支付失败";
                if (msg.obj != null && msg.obj instanceof String) {
                    errMsg = (String) msg.obj;
                }
                view.onPayFailed(errMsg);
                break;
            default:
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void handleBackgroundMessage(Message msg) {
        super.handleBackgroundMessage(msg);
        switch (msg.what) {
            case MSG_PAY_START:
                // This runs on the background handler because payV2 blocks until the SDK flow
                // ends, and calling it on the UI thread would freeze the screen.
                String payData = orderInfo.getPayData();

                sendUiMessage(MSG_ALIPAY_SDK_START);
                PayTask payTask = new PayTask(activity);
                // The second argument asks the SDK to show its own loading UI while it works.
                Map<String, String> result = payTask.payV2(payData, true);

                // Loading is hidden before the result message is queued, so the view is settled
                // before a callback finishes the activity.
                sendUiMessage(MSG_ALIPAY_SDK_DONE);
                Message msgResult = obtainUiMessage();
                msgResult.what = MSG_ALIPAY_RESULT;
                msgResult.obj = result;
                msgResult.sendToTarget();
                break;
            default:
                break;
        }
    }

    @Override
    public void start() {
        // Only schedules the work; the SDK call itself happens in handleBackgroundMessage.
        sendBackgroundMessageDelayed(MSG_PAY_START, 300);
    }
}
