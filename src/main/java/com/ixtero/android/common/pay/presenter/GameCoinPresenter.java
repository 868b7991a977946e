/*
 * Pays with game coins through a single server request instead of a third-party SDK, so no
 * OrderInfo is needed and null is passed for it. start posts a request with cmd 203 after 300 ms
 * on the RequestManager handler; the request carries the app id and the pay parameters held in
 * PayConfig. On success it saves the returned order id in PayConfig, updates the logged-in user's
 * coin balance, then reports success. On failure it clears the order id and reports failure. The
 * request's start listener shows and hides loading.
 */
package com.ixtero.android.common.pay.presenter;

import android.app.Activity;
import android.text.TextUtils;

import request.CommentPraiseRequest;
import callback.ResponseCallback;
import api.ApiUrls;
import account.LoginState;
import listener.RequestListener;
import net.RequestBuilder;
import net.RequestManager;
import payment.PayConfig;

import com.ixtero.android.ThisApplication;


import org.json.JSONObject;

/**
 * 支付流程控制-游戏币支付
 */
public class GameCoinPresenter extends PayPresenter<PayPresenter.PayView> {
    public GameCoinPresenter(PayView view, Activity activity) {
        // orderInfo stays null on this path, so nothing here may read it.
        super(view, activity, null);
    }

    @Override
    public void start() {
        // PayConfig values are read when the runnable runs, 300 ms later, not when start is
        // called.
        RequestManager.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null server name or role level is sent as an empty string and a null currency
                // as CNY; the other fields are sent as PayConfig holds them.
                CommentPraiseRequest commentPraiseRequest = new CommentPraiseRequest()
                        .setTag(tag)
                        .setUrl(ApiUrls.getApiUrl())
                        .addParams(new RequestBuilder()
                                .put("cmd", 203)
                                .put("appid", ThisApplication.getAppId())
                                .put("target", 1)
                                .put("money", PayConfig.getPayParams().getMoney())
                                .put("apporderid", PayConfig.getPayParams().getAppOrderId())
                                .put("serverid", PayConfig.getPayParams().getServerId())
                                .put("role", PayConfig.getPayParams().getRole())
                                .put("rolename", PayConfig.getPayParams().getRoleName())
                                .put("ext", PayConfig.getPayParams().getExt())
                                .put("servername", PayConfig.getPayParams().getServerName() == null ? "" : PayConfig.getPayParams().getServerName())
                                .put("rolelevel", PayConfig.getPayParams().getRoleLevel() != null ? PayConfig.getPayParams().getRoleLevel() : "")
                                .put("currency", PayConfig.getPayParams().getCurrency() == null ? "CNY" : PayConfig.getPayParams().getCurrency())
                                .build())
                        .setStartListener(new RequestListener() {
                            @Override
                            public void onRequestStart() {
                                view.showLoading();
                            }

                            @Override
                            public void onFinish() {
                                view.hideLoading();
                            }
                        })
                        .addCallback(203, new ResponseCallback<String>() {
                            @Override
                            public void onFailure(String msg) {
                                // Cleared so finishWithResult reports no out-order id for a failed
                                // coin payment.
                                PayConfig.setOutOrderId(null);
                                view.onPayFailed(TextUtils.isEmpty(msg) ? "支付失败" : msg);
                            }

                            @Override
                            public void onSuccess(String data, String msg) {
                                // If parsing fails, only the stack trace is printed, and values
                                // after the failing step, such as the order id or coin balance,
                                // stay as they were.
                                try {
                                    JSONObject dataObj = new JSONObject(data);

                                    //订单id要保存
                                    PayConfig.setOutOrderId(dataObj.optString("orderid"));
                                    // optDouble returns NaN when "coin" is absent, and that NaN is
                                    // stored as the balance.
                                    LoginState.getUserInfo().setCoin(dataObj.optDouble("coin"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Outside the try, so success is reported whenever the server
                                // returned success, even if the response could not be parsed.
                                view.onPaySuccess();
                            }
                        })
                        .build();

                RequestManager.getInstance().send(commentPraiseRequest);
            }
        }, 300);
    }
}
