/*
 * Pays through a separately installed plugin app, started with an explicit Intent, and receives
 * the outcome by broadcast. start parses the order's pay data for the plugin package, download URL
 * and version code. If isAppInstalled reports false, start downloads the package, begins
 * installing it when the download completes and reports an error; otherwise it opens the plugin's
 * PayActivity with the pay data. The static instance field links the presenter to ResultReceiver:
 * the constructor sets it, and the receiver reports to its view and then clears it.
 */
package com.ixtero.android.common.pay.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import app.common.AppInstaller;
import app.config.AppConstants;
import b6.TaskListener;
import b6.DownloadTask;
import app.log.DebugLog;
import app.tools.FileUtils;
import app.util.AppUtils;

import com.ixtero.android.common.download.DownloadManager;
import com.ixtero.android.data.entity.OrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付流程控制-微信小程序或者微信插件支付(需要额外安装插件)
 * ResultReceiver为该类内部类，提供接收返回的广播信息
 */
public class WeiXinPluginPresenter extends PayPresenter<PayPresenter.PayView> {
    /**
     * Handles two actions with different result formats: the plugin action carries an int
     * resultCode, and the mini-program action carries string codes. A broadcast that arrives while
     * instance is null is ignored.
     */
    public static class ResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (instance == null) return;
            String action = intent.getAction();
            if (TextUtils.equals(action, "pay.weixin.plugin.payresult")) {
                // A missing resultCode defaults to -3 and is treated as a failure; 0 means success
                // and -2 cancel.
                int result = intent.getIntExtra("resultCode", -3);
                String resultMsg = intent.getStringExtra("resultMsg");
                DebugLog.debug("weixin plugin pay onReceive resultCode=" + result + " resultMsg=" + resultMsg);

                if (result == 0) {
                    instance.view.onPaySuccess();
                } else if (result == -2) {
                    instance.view.onPayCancel();
                } else {
                    instance.view.onPayFailed("支付失败");
                }
                // Cleared so a repeated broadcast for the same payment does nothing.
                instance = null;
            } else if (TextUtils.equals(action, "pay.weixin.ipaynow.miniprogram.plugin.payresult")) {
                String resultCode = intent.getStringExtra("respCode");
                String errorCode = intent.getStringExtra("errorCode");
                String errorMsg = intent.getStringExtra("errorMsg");
                DebugLog.debugTagged("egsdk", "weixin miniprogram pay onReceive respCode=" + resultCode + " errorCode=" + errorCode + " errorMsg=" + errorMsg);
                // Brings the host activity back to the front, then reports the result after a 500
                // ms delay.
                AppUtils.bringToFront(instance.activity);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // respCode 00 means success and 02 cancel; any other value, including a
                        // missing one, is a failure.
                        if (TextUtils.equals(resultCode, "00")) {
                            instance.view.onPaySuccess();
                        } else if (TextUtils.equals(resultCode, "02")) {
                            instance.view.onPayCancel();
                        } else {
                            instance.view.onPayFailed("支付失败");
                        }
                        instance = null;
                    }
                }, 500);
            }
        }
    }

    /**
     * Each constructor call overwrites this, so a newer presenter replaces an older one, and the
     * older one then gets no results.
     */
    public static WeiXinPluginPresenter instance;

    public WeiXinPluginPresenter(PayView view, Activity activity, OrderInfo order) {
        super(view, activity, order);
        instance = this;
    }

    @Override
    public void start() {
        // Loading is not hidden on the path that opens the plugin; it stays up until the activity
        // dismisses it in onDestroy.
        view.showLoading();

        String payData = orderInfo.getPayData();
        String orderId = orderInfo.getOrderId();
        int payType = orderInfo.getPayType();
        DebugLog.debug("weixin plugin pay payData=" + payData);

        try {
            JSONObject jobj = new JSONObject(payData);
            String packageName = jobj.optString("plugpackage");
            String downloadUrl = jobj.optString("plugurl");
            // Missing keys give an empty string from optString and 0 from optInt.
            int pkgCode = jobj.optInt("plugcode");

            // Checks both the package name and the version code.
            if (!AppUtils.isAppInstalled(packageName, pkgCode)) {
                // 插件未安装：下载并安装插件
                if (!TextUtils.isEmpty(downloadUrl)) {
                    final String fileName = FileUtils.getFileName(downloadUrl);
                    // The file is saved in the app's download directory under the name taken from
                    // the URL.
                    DownloadManager.addUrlTask(downloadUrl, AppConstants.DOWNLOAD_DIR + fileName,
                            new TaskListener() {
                                @Override
                                public void onTaskUpdated(DownloadTask task, int state) {
                                    // On state 5 loading is hidden, the installer is started on
                                    // the downloaded file, and onPayError ends the payment with
                                    // result 4; other states are ignored.
                                    if (state == 5) {
                                        view.hideLoading();
                                        AppInstaller.getInstance().installFile(AppConstants.DOWNLOAD_DIR + fileName);
                                        view.onPayError();
                                    }
                                }

                                @Override
                                public void onTaskChanged(DownloadTask task, int errCode) {
                                    // Every call is reported as a download failure, whatever
                                    // errCode it carries.
                                    view.onPayFailed("下载支付插件失败");
                                }
                            });
                } else {
                    view.hideLoading();
                    view.onPayFailed("支付失败");
                }
                // Returns on every not-installed path, so the plugin opens only when it is already
                // installed.
                return;
            }

            launchPlugin(packageName, payType, payData);
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed pay data fails with error:001.
            view.onPayFailed("支付失败(error:001)");
        }
    }

    private void launchPlugin(String packageName, int paytype, String payData) {
        if (activity == null) return;
        // Pay type 16 selects the plugin action, and every other type selects the mini-program
        // action; PayOrderActivity sends only 16 and 20 here.
        String action = paytype == 16 ? com.ixtero.android.common.pay.presenter.WeiXinPluginPresenter.PluginConstants.ACTION_WX_PLUGIN : com.ixtero.android.common.pay.presenter.WeiXinPluginPresenter.PluginConstants.ACTION_WX_MINI_PROGRAM;
        // The explicit component, not the action, decides which activity opens.
        ComponentName componentName = new ComponentName(packageName, packageName + ".PayActivity"); //组合出组件的包名及类名
        Intent payIntent = new Intent();//创建一个Intent
        payIntent.setAction(action);//设置Intent的Action属性，调起微信支付插件
        payIntent.putExtra(com.ixtero.android.common.pay.presenter.WeiXinPluginPresenter.PluginConstants.EXTRA_PAY_INFO, payData); //组合支付信息
        payIntent.setPackage(activity.getPackageName());//设置上下文的包名
        payIntent.setComponent(componentName);//设置要跳转的组件
        // The result comes back later through ResultReceiver, not through onActivityResult.
        activity.startActivity(payIntent); //跳转插件进行支付，支付结果返回到onReceive
        DebugLog.debug("weixin plugin pay called plugin");
    }

    /**
     * 插件接口常量
     */
    public static class PluginConstants {
        /**
         * Extra key and action strings that the installed plugin must also use; changing any of
         * them on one side breaks the exchange.
         */
        public static String EXTRA_PAY_INFO = "payinfo";
        public static String ACTION_WX_PLUGIN = "paytype.wx";   // 微信插件支付
        public static String ACTION_WX_MINI_PROGRAM = "paytype.wx.ipaynow.miniprogram";   // 微信小程序支付
    }
}
