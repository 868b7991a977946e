package com.ixtero.android.common.pay.presenter;

import android.app.Activity;

import com.ixtero.android.data.entity.OrderInfo;

/**
 * tengtren 支付：支付宝渠道 (the WeChat channel's flow, paying through "ALI")
 */
public class PayType23Presenter extends WxPayPresenter {

    public PayType23Presenter(PayView payView, Activity activity, OrderInfo orderInfo) {
        super(payView, activity, orderInfo);
    }

    @Override
    protected String getPayChannel() {
        return "ALI";
    }
}
