/*
 * Base of every payment presenter: it holds the hosting activity as the payment context and the
 * order to pay. Subclasses must implement start, which begins the flow and reports back through
 * the PayView callbacks.
 */
package com.ixtero.android.common.pay.presenter;

import android.app.Activity;

import com.ixtero.android.data.entity.OrderInfo;

import mvp.BasePresenter2;

public abstract class PayPresenter<V> extends BasePresenter2<V> {
    public interface PayView {
        void showLoading();
        void hideLoading();
        void onPaySuccess();
        void onPayFailed(String msg);
        void onPayCancel();
        void onPayError();
    }

    protected Activity activity;    //当前Activity作为支付的上下文
    /**
     * Null for GameCoinPresenter, which pays without an order.
     */
    protected OrderInfo orderInfo;

    public PayPresenter(V view, Activity activity, OrderInfo orderInfo) {
        super(view);
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    /**
     * 开始支付流程
     */
    public abstract void start();
}
