/*
 * Pays through the tengtren PayApi singleton. The constructor registers this object as PayApi's
 * result listener. start() turns the order's pay data JSON into ReqParams and calls toPay. PayApi
 * answers through onPayResult, which maps the pay status onto the view with texts built from
 * string resources. Subclasses change only the channel, by overriding getPayChannel.
 */
package com.ixtero.android.common.pay.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.ixtero.android.R;
import app.log.DebugLog;
import com.ixtero.android.data.entity.OrderInfo;
import com.tengtren.api.PayApi;
import com.tengtren.api.dto.ReqParams;
import com.tengtren.api.dto.RespParams;
import com.tengtren.api.enums.ErrorCode;
import com.tengtren.api.enums.PayStatus;
import com.tengtren.api.listener.PayResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * tengtren 支付：微信渠道
 */

public class WxPayPresenter extends PayPresenter<PayPresenter.PayView> implements PayResultListener {

    /**
     * Registers on the shared PayApi instance, which PayType23Presenter also uses; onDestroy sets the
     * listener back to null.
     */
    public WxPayPresenter(PayView payView, Activity activity, OrderInfo orderInfo) {
        super(payView, activity, orderInfo);
        PayApi.getInstance().setPayResultListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener stops PayApi from delivering results to a destroyed presenter.
        PayApi.getInstance().setPayResultListener(null);
    }

    @Override
    public void onPayResult(RespParams respParams) {

        PayStatus payStatus = respParams.payStatus;
        ErrorCode payErrorCode = respParams.errorCode;
        String payMessage = respParams.errorMsg;
        DebugLog.debugTagged("支付结果回调", payStatus + "," + payErrorCode + "," + payMessage);
        // Only SUCCESS calls onPaySuccess. Cancel, fail, unknown and any other status all go to
        // onPayFailed, so a cancel is shown as a failure with a cancel status text.
        if (payStatus.equals(PayStatus.SUCCESS)) {
            this.view.onPaySuccess();
        } else {
            String message;
            if (payStatus.equals(PayStatus.CANCEL)) {
                StringBuilder sb = new StringBuilder();
                sb.append(this.activity.getString(R.string.app_trading_status)).append(":");
                sb.append(this.activity.getString(R.string.app_trading_status_cancel));
                message = sb.toString();
            } else if (payStatus.equals(PayStatus.FAIL)) {
                // The fail text has three lines: the failed status, then the error code, then the
                // cause, e.g. status:failed, code:errorCode and cause:errorMsg in the app's
                // strings.
                StringBuilder sb = new StringBuilder();
                sb.append(this.activity.getString(R.string.app_trading_status)).append(":");
                sb.append(this.activity.getString(R.string.app_trading_status_failed)).append("\n");
                sb.append(this.activity.getString(R.string.app_trading_error_code)).append(":");
                sb.append(payErrorCode).append("\n");
                sb.append(this.activity.getString(R.string.app_trading_error_cause)).append(":");
                sb.append(payMessage);
                message = sb.toString();
            } else if (payStatus.equals(PayStatus.UNKNOWN)) {
                StringBuilder sb = new StringBuilder();
                sb.append(this.activity.getString(R.string.app_trading_status)).append(":");
                sb.append(this.activity.getString(R.string.app_trading_status_unknown)).append("\n");
                sb.append(this.activity.getString(R.string.app_trading_error_cause)).append(":");
                sb.append(payMessage);
                message = sb.toString();
            } else {
                // Any status other than the four handled above gets the unknown-status intro text
                // on its own.
                message = this.activity.getString(R.string.app_trading_status_unknown_intro);
            }
            this.view.onPayFailed(message);
        }
    }

    /** The tengtren channel this presenter pays through. */
    protected String getPayChannel() {
        // PayType23Presenter overrides this with ALI; everything else in the flow is shared.
        return "WX";
    }

    @Override
    public void start() {
        String message;
        // Null or empty pay data fails without calling PayApi. Missing JSON keys become "" via
        // optString, and the channel is getPayChannel().
        if (!TextUtils.isEmpty(orderInfo.getPayData())) {
            try {
                // 支付提交参数
                ReqParams params = new ReqParams();
                JSONObject jsonObject = new JSONObject(this.orderInfo.getPayData());
                // order_no, pay_data and resp_pay_type are copied as strings; a missing key yields
                // an empty string.
                params.orderNo = jsonObject.optString("order_no");
                params.payData = jsonObject.optString("pay_data");
                params.payType = jsonObject.optString("resp_pay_type");
                params.payChannel = getPayChannel();
                // Returning here skips onPayFailed; the outcome arrives later through onPayResult.
                PayApi.getInstance().toPay(params);
                return;
            } catch (JSONException e) {
                // A malformed JSON string fails at once with the payment-failed text, followed by
                // the parser's message in full-width parentheses.
                message = String.format("%s（%s）", this.activity.getString(R.string.app_payment_failed)
                        , e.getMessage());
            }
        } else {
            message = String.format("%s（paydata is null）", this.activity.getString(R.string.app_payment_failed));
        }
        this.view.onPayFailed(message);
    }
}
