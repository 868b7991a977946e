package com.ixtero.android.common.pay.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.log.DebugLog;
import api.ApiUrls;
import request.CommentPraiseRequest;
import net.RequestBuilder;
import listener.RequestListener;
import net.RequestManager;
import callback.ResponseCallback;
import callback.SimpleResponseCallback;
import app.request.OrderStatusRequest;
import account.LoginState;
import tools.IntentUtil;
import util.ToastUtils;
import com.ixtero.android.data.entity.OrderInfo;
import com.ixtero.android.data.entity.QueryPayResultInfo;
import com.ixtero.android.data.entity.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WxH5PayPresenter extends PayPresenter<PayPresenter.PayView> {
    /**
     * MSG_QUERY is handled in handleBackgroundMessage; the other three are handled on the UI side
     * in handleUiMessage.
     */
    private final int MSG_QUERY = 16;// 支付查询
    private final int MSG_SHOW_LOADING = 32;
    private final int MSG_HIDE_LOADING = 34;
    private final int MSG_RESULT = 36;
    /**
     * Taken from the order in start() and sent as orderid by both query paths; the batched query
     * sends an empty string if it is unset.
     */
    private String orderId;
    private String h5Url;
    private String referer;
    /**
     * Key of the last batched query, kept so that a new query can cancel the one still in flight.
     */
    private String requestId;
    private WebView webView;

    public WxH5PayPresenter(PayPresenter.PayView payView, Activity activity, OrderInfo orderInfo) {
        super(payView, activity, orderInfo);
    }

    /**
     * 查询订单
     */
    private Runnable queryTask = new Runnable() {
        @Override
        public void run() {
            queryPayResult();
        }
    };

    /**
     * 查询支付结果
     */
    private void queryPayResult() {
        // Cancels the previous query, if any, before a new one is built.
        if (!TextUtils.isEmpty(requestId)) {
            RequestManager.getInstance().cancel(requestId);
            requestId = null;
        }
        // Both commands travel in one request: 202 returns the order's pay state and 117 returns
        // fresh user info. Each has its own callback keyed by the command number.
        CommentPraiseRequest request = new CommentPraiseRequest().bind(viewClickBinder)
                .setUrl(ApiUrls.getBaseUrl())
                .addParams(new RequestBuilder()
                        .put("cmd", 202)
                        .put("orderid", TextUtils.isEmpty(orderId) ? "" : orderId)
                        .build())
                .addParams(new RequestBuilder()
                        .put("cmd", 117)
                        .build())
                .addCallback(202, new ResponseCallback<QueryPayResultInfo>() {
                    @Override
                    public void onFailure(String failureInfo) {
                        // Results are dropped once the view is gone, because finishPay calls the
                        // view without checking it.
                        if (view != null) {
                            finishPay(2, failureInfo);
                        }
                    }

                    @Override
                    public void onSuccess(QueryPayResultInfo responseInfo, String successInfo) {
                        if (view != null) {
                            if (responseInfo != null) {
                                // State 1 means paid. Any other state is a failure whose text is
                                // the server's successInfo, or the default failure text if that is
                                // empty.
                                if (responseInfo.getState() == 1) {
                                    // 支付成功
                                    finishPay(1, "充值成功");
                                } else {
                                    // 支付失败
                                    finishPay(2, successInfo);
                                }
                            } else {
                                // 支付失败
                                finishPay(2, "查询结果异常");
                            }
                        }
                    }
                })
                .addCallback(117, new SimpleResponseCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo responseInfo, String successInfo) {
                        // Stores the refreshed user info and broadcasts the user-info-changed
                        // action so listeners can reload it.
                        if (responseInfo != null) {
                            LoginState.saveUserInfo(responseInfo);
                            Intent intent = new Intent("com.ixtero.android.ACTION_USERINFO_CHANGED");
                            IntentUtil.sendBroadcast(intent);
                        }
                    }
                })
                .setStartListener(new RequestListener() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onFinish() {
                        // Hides the loading view that onResume showed before scheduling the query.
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                })
                .build();
        requestId = request.getKey();
        RequestManager.getInstance().send(request);
    }

    /**
     * 完成订单支付
     *
     * @param payStatus 最终支付状态：1 成功，2 失败，3 取消
     * @param message   支付结果描述
     */
    private void finishPay(int payStatus, String message) {
        // Status 1 is success, 2 is failure and 3 is cancel. Any other value, e.g. 0, is ignored
        // and the view gets no callback. For 2, a null or empty message becomes the default
        // failure text.
        switch (payStatus) {
            case 1: {
                view.onPaySuccess();
                DebugLog.debugTagged(DebugLog.TAG, "支付流程结果：成功");
                break;
            }
            case 2: {
                if (TextUtils.isEmpty(message)) {
                    message = "请求支付失败";
                }
                view.onPayFailed(message);
                DebugLog.debugTagged(DebugLog.TAG, "支付流程结果：失败");
                break;
            }
            case 3: {
                view.onPayCancel();
                DebugLog.debugTagged(DebugLog.TAG, "支付流程结果：取消");
                break;
            }
            default: {
                break;
            }
        }
    }


    @SuppressLint("NewApi")
    private void loadH5Page() {
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());

        Map<String, String> extraHeaders = new HashMap<>();
        // The pay data's host value is sent as Referer on this first load only.
        extraHeaders.put("Referer", referer);
        webView.loadUrl(h5Url, extraHeaders);
        // Alpha 0 keeps the page invisible while it loads and redirects.
        webView.setAlpha(0);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.show("未安装微信应用");
                    }
                    return true;
                }

                // Other URLs are reloaded in the same WebView with an empty header map, so later
                // navigations carry no Referer added here.
                Map<String, String> extraHeaders = new HashMap<>();
                view.loadUrl(url, extraHeaders);

                return true;
            }
        });
    }


    @SuppressLint("NewApi")
    @Override
    public void handleUiMessage(Message msg) {
        super.handleUiMessage(msg);
        switch (msg.what) {
            case MSG_SHOW_LOADING:
                view.showLoading();
                break;
            case MSG_HIDE_LOADING:
                view.hideLoading();
                break;
            // An arg1 of 1 means paid; otherwise msg.obj carries the failure text passed to
            // finishPay.
            case MSG_RESULT:
                sendUiMessage(MSG_HIDE_LOADING);
                if (msg.arg1 == 1) {
                    finishPay(1, "充值成功");
                } else {
                    finishPay(2, (String) msg.obj);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending queryTask so it cannot run after the presenter is destroyed.
        RequestManager.getInstance().getHandler().removeCallbacks(queryTask);
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }


    /**
     * Set in start() only after the H5 page began loading. It is not reset in this class, so every
     * later onResume schedules another query.
     */
    private boolean queryPending;// 重新查询标记

    @Override
    public void onResume() {
        super.onResume();
        if (queryPending) {
            DebugLog.debugTagged("jzsdk", "weixin h5 result query...");
            // Removing the task first keeps at most one queryTask pending when onResume fires
            // repeatedly; the query then runs 3000 ms after the resume.
            RequestManager.getInstance().getHandler().removeCallbacks(queryTask);
            if (view != null) {
                view.showLoading();
            }
            RequestManager.getInstance().getHandler().postDelayed(queryTask, 3000);
        }
    }


    @SuppressLint("NewApi")
    @Override
    public void handleBackgroundMessage(Message msg) {
        super.handleBackgroundMessage(msg);
        // Runs the order status request on the background side, then sends MSG_RESULT to the UI
        // side with the state in arg1 and the request's message in obj. User info is saved and
        // broadcast only when the request succeeded.
        if (msg.what == MSG_QUERY) {
            sendUiMessage(MSG_SHOW_LOADING);
            OrderStatusRequest request = new OrderStatusRequest().queryOrder(orderId);
            Message message = obtainUiMessage();
            message.what = MSG_RESULT;
            if (request.isSuccess()) {
                UserInfo userInfo = request.getUserInfo();
                if (userInfo != null) {
                    LoginState.saveUserInfo(userInfo);
                    Intent intent = new Intent("com.ixtero.android.ACTION_USERINFO_CHANGED");
                    IntentUtil.sendBroadcast(intent);
                }
            }
            message.arg1 = request.getState();
            message.obj = request.getMessage();
            message.sendToTarget();
        }
    }


    @Override
    public void start() {
        // new Handler() binds to the calling thread's Looper, so start() must be called on a
        // thread that has one; the work runs 300 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    orderId = orderInfo.getOrderId();
                    JSONObject jsonObj = new JSONObject(orderInfo.getPayData());
                    DebugLog.debugTagged("jzsdk", "weixin h5 jsonObj=" + jsonObj);
                    // Missing keys give empty strings via optString, so the page URL or Referer
                    // can be empty rather than failing here.
                    h5Url = jsonObj.optString("mweb_url", "");
                    referer = jsonObj.optString("host");
                    loadH5Page();
                    queryPending = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    finishPay(2, "请求支付失败");
                }
            }
        }, 300);
    }



}
