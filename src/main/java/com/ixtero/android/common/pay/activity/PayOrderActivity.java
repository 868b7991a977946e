/*
 * Hosts one payment attempt as a transparent, full-screen, titleless activity and hands its
 * outcome back to the caller through setResult. On create it either starts GameCoinPresenter
 * directly, when PayConfig holds pay type 99999, or asks OrderLoader to fetch an order. When
 * OrderLoader calls startPayment, that method picks a PayPresenter by the order's pay type and
 * starts it. Every presenter reports through the PayView callbacks, and each callback ends in
 * finishWithResult with code 1 success, 2 failure, 3 cancel or 4 error. onResume, onActivityResult
 * and onDestroy are passed on to the current presenter, and one IpaynowLoading dialog is the
 * shared loading indicator.
 */
package com.ixtero.android.common.pay.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.view.IpaynowLoading;
import com.ixtero.android.common.base.BaseActivity;
import com.ixtero.android.common.pay.presenter.AlipayPresenter;
import com.ixtero.android.common.pay.presenter.GameCoinPresenter;
import com.ixtero.android.common.pay.presenter.IpaynowPayPresenter;
import com.ixtero.android.common.pay.presenter.PayPresenter;
import com.ixtero.android.common.pay.presenter.WxH5PayPresenter;
import com.ixtero.android.common.pay.presenter.PayType23Presenter;
import com.ixtero.android.common.pay.presenter.WebPayPresenter;
import com.ixtero.android.common.pay.presenter.WeiXinPluginPresenter;
import com.ixtero.android.common.pay.presenter.WxPayPresenter;
import com.ixtero.android.data.entity.OrderInfo;

import order.OrderLoader;
import payment.PayConfig;

/**
 * 充值流程的统一中转（充值中间Activity）
 */
public class PayOrderActivity extends BaseActivity implements OrderLoader.OrderView, PayPresenter.PayView {
    /**
     * Static flag that onDestroy resets to false.
     */
    public static boolean running;

    private OrderLoader orderPresenter;
    /**
     * Set only in startPayment, so it stays null on the game-coin path and until an order arrives;
     * every forwarding method checks it for null.
     */
    private PayPresenter payPresenter;
    private GameCoinPresenter gamePresenter;

    /**
     * Loading dialog from the payment plugin, driven by showLoading and hideLoading and also
     * handed to IpaynowPayPresenter.
     */
    private IpaynowLoading loadingDialog;

    /**
     * Initialises the plugin singleton with this activity and takes its default dialog; onCreate
     * runs this before any presenter exists, so showLoading finds the dialog ready.
     */
    private void initPluginLoading() {
        IpaynowPlugin pluginWrapper = IpaynowPlugin.getInstance().init(this);
        pluginWrapper.unCkeckEnvironment();
        loadingDialog = pluginWrapper.getDefaultLoading();
        loadingDialog.setLoadingMsg("请稍候...");
    }

    @Override
    public void onPaySuccess() {
        finishWithResult(1, "支付成功");
    }

    @Override
    public void showLoading() {
        // The checks make repeated show calls harmless and turn the call into a no-op if the
        // dialog was never created.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onOrderFailed(String msg) {
        finishWithResult(2, msg);
    }

    @Override
    public void onPayFailed(String msg) {
        finishWithResult(2, msg);
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public void onPayCancel() {
        finishWithResult(3, "支付取消");
    }

    /**
     * Builds the caller's result Intent. The activity result is always RESULT_OK, so the outcome
     * lives only in the pay_result extra. A null or empty message becomes "unknown msg", which is
     * what onPayError always gets. Example: onPayCancel yields pay_result=3, pay_msg=支付取消.
     */
    protected void finishWithResult(int result, String msg) {
        String resultMsg = msg;
        if (TextUtils.isEmpty(resultMsg)) {
            resultMsg = "unknown msg";
        }

        Intent data = new Intent();
        data.putExtra("pay_result", result);
        data.putExtra("pay_msg", resultMsg);
        // Read at finish time because GameCoinPresenter sets or clears the out-order id just
        // before it reports.
        data.putExtra("pay_outorderid", PayConfig.getOutOrderId());
        data.putExtra("pay_type", PayConfig.getPayType());
        setResult(Activity.RESULT_OK, data);

        finish();
    }

    @Override
    public void onPayError() {
        finishWithResult(4, null);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Lets a presenter that launched another activity read that activity's result.
        if (payPresenter != null) {
            payPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @SuppressLint({"NewApi"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and flags are requested before super.onCreate, so they are in place
        // before any content view is set.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // The transparent background and disabled outside-touch dismissal keep the activity
        // invisible, and a stray touch cannot close it without a result.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setFinishOnTouchOutside(false);
        initPluginLoading();
        orderPresenter = new OrderLoader(this);
        gamePresenter = new GameCoinPresenter(this, this);

        // 游戏币支付不需要拉取支付订单
        if (PayConfig.getPayType() == 99999) {
            // On this path no order is loaded, so payPresenter stays null and its lifecycle
            // forwarding does nothing.
            gamePresenter.start();
        } else {
            orderPresenter.loadOrder();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset here whether or not a presenter was ever started.
        running = false;
        if (payPresenter != null) {
            payPresenter.onDestroy();
        }

        // Dismissed so the dialog does not outlive the finished activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WebPayPresenter uses this call to start polling the order status after the user comes
        // back from the pay page.
        if (payPresenter != null) {
            payPresenter.onResume();
        }
    }

    @Override
    public void startPayment(OrderInfo order) {
        int paytype = order.getPayType();
        // Stored before a presenter is chosen, so finishWithResult reports this type even when the
        // type is not recognised.
        PayConfig.setPayType(paytype);

        //拉取支付信息成功，调用相应的支付方式
        switch (paytype) {
            // An unmatched type leaves payPresenter as it was, which is null on a first call, so
            // the code below reports failure.
            default:
                break;
            case 13:
            case 12:
                // Types 12 and 13 share one presenter, and only this presenter also gets the
                // shared loading dialog.
                payPresenter = new IpaynowPayPresenter(this, this, order, loadingDialog);
                break;
            case 2:
                payPresenter = new AlipayPresenter(this, this, order);
                break;
            case 21:
                payPresenter = new WxH5PayPresenter(this, this, order);
                break;
            case 23:
                payPresenter = new PayType23Presenter(this, this, order);
                break;
            case 24:
                payPresenter = new WxPayPresenter(this, this, order);
                break;
            case 20://微信小程序支付
            case 16://微信调用插件支付
                payPresenter = new WeiXinPluginPresenter(this, this, order);
                break;
            case 201:
                payPresenter = new WebPayPresenter(this, this, order);
                break;
        }

        if (payPresenter != null) {
            payPresenter.start();
        } else {
            // Example: pay type 7 matches no case, so the activity finishes with result 2 and the
            // message 支付失败(unknow paytype).
            finishWithResult(2, "支付失败("+ "unknow paytype)");
        }
    }
}
