/*
 * Pays by loading HTML from the order's pay data into a WebView, then asks the server for the
 * order state once the user comes back. start posts loadHtmlPay after 300 ms; that method loads
 * the html field of the pay data and sets htmlLoaded. Each later onResume with htmlLoaded set
 * shows loading and schedules pollRunnable 3 seconds out. pollRunnable sends one request that
 * combines cmd 202, keyed by the order id, with cmd 117, whose reply is a UserInfo. The 202 reply
 * decides success or failure through notifyResult, while the 117 reply refreshes the stored user.
 * onDestroy removes a pending poll and destroys the WebView.
 */
package com.ixtero.android.common.pay.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import request.CommentPraiseRequest;
import callback.ResponseCallback;
import callback.SuccessCallback;
import api.ApiUrls;
import account.LoginState;
import listener.RequestListener;
import app.log.DebugLog;
import net.RequestBuilder;
import net.RequestManager;
import app.request.OrderStatusRequest;
import tools.IntentUtil;

import com.ixtero.android.data.entity.OrderInfo;
import com.ixtero.android.data.entity.QueryPayResultInfo;
import com.ixtero.android.data.entity.UserInfo;


import org.json.JSONObject;

/**
 * 支付流程控制-网页支付（加载订单中的html，回到页面后查询订单状态）
 */
public class WebPayPresenter extends PayPresenter<PayPresenter.PayView> {
    /**
     * Created in the constructor and never added to a view hierarchy here; it only loads the pay
     * HTML.
     */
    private WebView webView;
    private String orderId;
    /**
     * Set only after loadData is called without error; it gates polling in onResume, so a resume
     * before the page loads sends no query.
     */
    private boolean htmlLoaded;
    /**
     * Key of the status request in flight, kept so a newer query can cancel it.
     */
    private String queryHandle;

    public WebPayPresenter(PayView view, Activity activity, OrderInfo orderInfo) {
        super(view, activity, orderInfo);

        webView = new WebView(activity);
        setupWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a scheduled poll so no query starts after the activity is gone.
        RequestManager.getInstance().getHandler().removeCallbacks(pollRunnable);
        webView.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Example: the user goes to the payment page and returns, so onResume fires, any queued
        // poll is removed, loading is shown, and a single query runs 3000 ms later. A second
        // resume restarts this delay instead of adding a second poll.
        if (htmlLoaded) {
            DebugLog.debugTagged("cysdk", "alipay web result query...");
            RequestManager.getInstance().getHandler().removeCallbacks(pollRunnable);
            if (view != null) {
                view.showLoading();
            }
            RequestManager.getInstance().getHandler().postDelayed(pollRunnable, 3000);
        }
    }

    @Override
    public void start() {
        // The no-argument Handler uses the looper of the thread that calls start.
        new Handler().postDelayed(() -> loadHtmlPay(), 300);
    }

    private void loadHtmlPay() {
        try {
            orderId = orderInfo.getOrderId();
            // The pay data must be a JSON object; otherwise failure 请求支付失败 is reported and
            // htmlLoaded stays false, so no query follows.
            JSONObject payInfoObj = new JSONObject(orderInfo.getPayData());

            // A missing html field loads an empty page, yet htmlLoaded is still set.
            String html = payInfoObj.optString("html", "");
            webView.loadData(html, "text/html", "utf-8");
            htmlLoaded = true;
        } catch (Exception e) {
            e.printStackTrace();
            notifyResult(2, "请求支付失败");
        }
    }

    private void queryPayResult() {
        // Cancels an earlier query that is still running, so only the newest reply reaches the
        // callbacks.
        if (!TextUtils.isEmpty(queryHandle)) {
            RequestManager.getInstance().cancel(queryHandle);
            queryHandle = null;
        }

        // One request carries two commands, and each reply goes to the callback registered under
        // its cmd number; a null or empty order id is sent as an empty string.
        CommentPraiseRequest resultRequest = new CommentPraiseRequest()
                .setTag(tag)
                .setUrl(ApiUrls.getApiUrl())
                .addParams(new RequestBuilder()
                        .put("cmd", 202)
                        .put("orderid", !TextUtils.isEmpty(orderId) ? orderId : "")
                        .build())
                .addParams(new RequestBuilder()
                        .put("cmd", 117)
                        .build())
                .addCallback(202, new ResponseCallback<QueryPayResultInfo>() {
                    @Override
                    public void onFailure(String msg) {
                        // Results are dropped when the view reference is null.
                        if (view != null) {
                            notifyResult(2, msg);
                        }
                    }

                    @Override
                    public void onSuccess(QueryPayResultInfo info, String msg) {
                        if (view != null) {
                            if (info != null) {
                                // Only state 1 counts as paid. Any other state reports failure
                                // with the server message, and notifyResult replaces an empty
                                // message with 请求支付失败.
                                if (info.getState() == 1) {
                                    notifyResult(1, "充值成功");
                                } else {
                                    notifyResult(2, msg);
                                }
                            } else {
                                notifyResult(2, "查询结果异常");
                            }
                        }
                    }
                })
                .addCallback(117, new SuccessCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo coinInfo, String msg) {
                        // A null UserInfo leaves the stored user unchanged and sends no broadcast.
                        if (coinInfo != null) {
                            LoginState.saveUserInfo(coinInfo); // 同步用户最新的虚拟币
                            IntentUtil.sendBroadcast(new Intent("com.ixtero.android.ACTION_USERINFO_CHANGED"));
                        }
                    }
                })
                .setStartListener(new RequestListener() {
                    @Override
                    public void onRequestStart() {
                    }

                    @Override
                    public void onFinish() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                })
                .build();

        // The key is taken before sending so a later call can cancel this request.
        queryHandle = resultRequest.getKey();
        RequestManager.getInstance().send(resultRequest);
    }

    /**
     * Maps code 1 to success, 2 to failure and 3 to cancel, and ignores any other code; view is
     * not checked here, so callers must make sure it is non-null.
     */
    private void notifyResult(int result, String msg) {
        switch (result) {
            case 1: //成功
                view.onPaySuccess();
                DebugLog.debugTagged(DebugLog.TAG, "支付流程结果：成功");
                break;
            case 2: //失败
                view.onPayFailed(TextUtils.isEmpty(msg) ? "请求支付失败" : msg);
                DebugLog.debugTagged(DebugLog.TAG, "支付流程结果：失败");
                break;
            case 3: //取消
                view.onPayCancel();
                DebugLog.debugTagged(DebugLog.TAG, "支付流程结果：取消");
                break;
            default:
                break;
        }
    }

    /**
     * Message codes for the handler-based query in handleUiMessage and handleBackgroundMessage;
     * MSG_HTML_START is the background trigger and the rest are UI messages.
     */
    private final int MSG_HTML_START = 0x10;
    private final int MSG_QUERY_START = 0x20;
    private final int MSG_QUERY_RESULT = 0x22;
    private final int MSG_QUERY_DONE = 0x24;

    /**
     * Posted and removed on the RequestManager handler, so removeCallbacks works only with this
     * same instance.
     */
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            queryPayResult();
        }
    };

    /**
     * Sets up the WebView for HTML pay pages with JavaScript, DOM storage, third-party cookies, a
     * wide viewport and no cache.
     */
    @SuppressLint("NewApi")
    private void setupWebView() {
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setHorizontalScrollBarEnabled(false);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        WebSettings websettings = webView.getSettings();
        websettings.setJavaScriptEnabled(true);
        // 设置编码
        websettings.setDefaultTextEncodingName("utf-8");
        websettings.setUseWideViewPort(true);
        websettings.setLoadWithOverviewMode(true);
        String userAgent = websettings.getUserAgentString();
        websettings.setUserAgentString(userAgent);
        // Wrapped so a failure in database setup does not stop the remaining settings from being
        // applied.
        try {
            websettings.setDatabaseEnabled(true);
            String dir = context.getDir("database", 0).getAbsolutePath();
            websettings.setDatabasePath(dir);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        websettings.setLoadsImagesAutomatically(true);
        websettings.setDomStorageEnabled(true);
        websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @SuppressLint("NewApi")
    @Override
    public void handleUiMessage(Message msg) {
        super.handleUiMessage(msg);
        switch (msg.what) {
            case MSG_QUERY_START:
                view.showLoading();
                break;
            case MSG_QUERY_RESULT:
                view.hideLoading();
                break;
            case MSG_QUERY_DONE:
                // Loading is hidden before the result is reported, because the report may finish
                // the activity.
                sendUiMessage(MSG_QUERY_RESULT);
                // arg1 carries the order state: 1 means paid, and anything else is a failure with
                // msg.obj as its message.
                if (msg.arg1 == 1) {
                    notifyResult(1, "充值成功");
                } else {
                    notifyResult(2, (String) msg.obj);
                }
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
            case MSG_HTML_START:
                // Runs on the background handler. OrderStatusRequest is read right after
                // queryOrder returns, and its state and message travel back to the UI handler as
                // MSG_QUERY_DONE.
                sendUiMessage(MSG_QUERY_START);

                OrderStatusRequest orderStatusRequest = new OrderStatusRequest().queryOrder(orderId);

                Message msgDone = obtainUiMessage();
                msgDone.what = MSG_QUERY_DONE;
                // 查询充值结果时，同步返回的用户最新的元宝
                if (orderStatusRequest.isSuccess()) {
                    UserInfo coinInfo = orderStatusRequest.getUserInfo();
                    if (coinInfo != null) {
                        LoginState.saveUserInfo(coinInfo);
                        IntentUtil.sendBroadcast(new Intent("com.ixtero.android.ACTION_USERINFO_CHANGED"));
                    }
                }
                msgDone.arg1 = orderStatusRequest.getState();
                msgDone.obj = orderStatusRequest.getMessage();
                msgDone.sendToTarget();
                break;
            default:
                break;
        }
    }
}
