/*
 * Connects the Ipaynow plugin to the pay presenter flow. The constructor initialises the plugin
 * singleton with the activity. start() passes the order's pay data to the plugin, along with the
 * custom loading view and this object as the result receiver. The plugin later answers through
 * onIpaynowTransResult or onPluginError, and each of these ends in exactly one success, cancel or
 * failure call on the view.
 */
package com.ixtero.android.common.pay.presenter;

import android.app.Activity;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;
import app.log.DebugLog;
import com.ixtero.android.data.entity.OrderInfo;

/**
 * Ipaynow 插件支付
 */
public class IpaynowPayPresenter extends PayPresenter<PayPresenter.PayView> implements ReceivePayResult {
    /**
     * Handed to the plugin on every start(), so the plugin shows this loading view while paying.
     */
    private final IpaynowLoading loading;

    public IpaynowPayPresenter(PayPresenter.PayView payView, Activity activity, OrderInfo orderInfo, IpaynowLoading loading) {
        super(payView, activity, orderInfo);
        this.loading = loading;
        IpaynowPlugin.getInstance().init(activity);
    }

    @Override
    public void onIpaynowTransResult(ResponseParams responseParams) {
        // A missing response is reported as a failure with the not-paid text.
        if (responseParams == null) {
            this.view.onPayFailed("未支付");
            return;
        }
        String respCode = responseParams.respCode;//获取应答码
        String errCode = responseParams.errorCode;//获取错误码
        String errMsg = responseParams.respMsg;//获取错误原因

        // Response codes map as follows: 00 is success, 02 is cancel, 01 and 03 are failures with
        // details, and anything else is a generic failure.
        if ("00".equals(respCode)) {
            this.view.onPaySuccess();
        } else if ("02".equals(respCode)) {
            this.view.onPayCancel();
        } else if ("01".equals(respCode)) {
            StringBuilder sb = new StringBuilder();
            sb.append("交易状态:失败").append("\n");
            // The error code and the reason label are appended with no separator. For example,
            // errorCode E1 is followed directly by the reason text on the same line.
            sb.append("错误码:").append(errCode);
            sb.append("原因:").append(errMsg);
            errMsg = sb.toString();
            this.view.onPayFailed(errMsg);
        } else if ("03".equals(respCode)) {
            StringBuilder sb = new StringBuilder();
            sb.append("交易状态:未知").append("\n");
            sb.append("原因:").append(errMsg);
            errMsg = sb.toString();
            this.view.onPayFailed(errMsg);
        } else {
            errMsg = "支付失败";
            this.view.onPayFailed(errMsg);
        }
    }

    @Override
    public void onPluginError(Throwable throwable) {
        this.view.onPayFailed("支付失败");
        if (throwable != null) {
            DebugLog.debug(throwable.getMessage());
        }
    }

    @Override
    public void start() {
        String parameter = this.orderInfo.getPayData();
        IpaynowPlugin.getInstance().setCustomLoading(loading).setCallResultReceiver(this).pay(parameter);
    }
}
