/*
 * Shows one trade listing, loaded by the goods_id intent extra, and drives its purchase. The
 * presenter's loadGoods answers through showLoading, onLoadFailed or showGoods, and showGoods
 * stores the GoodsInfo that bindGoodsDetail and updateBuyButton render. The buy button leads
 * through a buyer-notice dialog and a pay-way dialog to startPayment, which hands a PaymentRequest
 * to PayConfig.startPay. The outcome returns in onActivityResult, where a success runs
 * queryPaymentResult to confirm the order before the listing is marked sold. goodsInfo and binding
 * are shared across these callbacks, so each step checks them for null and checks isViewAttached
 * before touching the UI.
 */
package com.ixtero.android.ui.activity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ui.binding.TradeDetailBinding;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.GoodsInfo;
import com.ixtero.framework.base.BaseApplication;

import app.presenter.GoodsPresenter;
import app.presenter.LoginPresenter2;

import app.dialog.BaseDialog;
import app.dialog.MessageDialog;
import app.dialog.PayWayDialog;
import app.dialog.TradeTipsDialog;

import util.ToastUtils;

import app.common.AppConfig;
import account.LoginState;

import app.common.AppRouter;
import app.common.ProgressDialogHelper;
import app.common.StateViewHelper;

import app.util.AppUtils;

import payment.PaymentRequest;
import payment.PayConfig;

public class TradeDetailActivity extends BaseTitleActivity<GoodsPresenter> implements GoodsPresenter.GoodsView, View.OnClickListener {

    /**
     * Latest listing from showGoods, null until the first load succeeds; the payment steps change
     * its state and state text in place.
     */
    private GoodsInfo goodsInfo;
    private int goodsId;
    /**
     * Wraps layoutContent to switch between the loading, error and content states.
     */
    private StateViewHelper loadingView;
    /**
     * Replaced on each queryPaymentResult call; the retry in the timeout dialog reuses it for the
     * same order id.
     */
    private LoginPresenter2 paymentHelper;
    private TradeDetailBinding binding;

    @Override
    public GoodsPresenter createPresenter() {
        return new GoodsPresenter(this);
    }

    @Override
    protected View createContentView() {
        binding = TradeDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Every asynchronous callback in this class goes through this check before touching views.
     */
    @Override
    public boolean isViewAttached() {
        return AppUtils.isAlive(this);
    }

    @Override
    protected void readIntentArgs() {
        if (getIntent() != null) {
            // A missing extra leaves goodsId at -1 and a null intent leaves it at 0; either value
            // is still sent to loadGoods.
            goodsId = getIntent().getIntExtra("goods_id", -1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 16 is handled. pay_result 1 locks the button as 交易中
        // (state 2) and queries the order; results 2 and 4 (failed) only toast pay_msg when it is
        // non-empty; result 3 (cancelled) only toasts.
        if (resultCode == RESULT_OK && requestCode == 16 && isViewAttached()) {
            int payState = data.getIntExtra("pay_result", -1);
            String payMsg = data.getStringExtra("pay_msg");
            // This order id is the one passed to the result query below.
            String orderId = data.getStringExtra("pay_outorderid");
            if (payState == 1) {
                if (goodsInfo != null && binding != null) {
                    goodsInfo.setStateDesc("交易中");
                    goodsInfo.setState(2);
                    binding.tvBuy.setText(goodsInfo.getStateDesc());
                    binding.tvBuy.setBackground(solidBackground(getResources().getColor(R.color.common_w3), AppUtils.dp2px(20)));
                    binding.tvBuy.setEnabled(false);
                }
                // The order is queried even when goodsInfo or binding is null, so the purchase is
                // still confirmed; only the button update is skipped.
                queryPaymentResult(orderId);
            } else if (payState == 2 || payState == 4) {
                if (!TextUtils.isEmpty(payMsg)) {
                    ToastUtils.show(payMsg);
                }
            } else if (payState == 3) {
                showToast("已取消支付");
            }
        }
    }

    private void queryPaymentResult(final String orderId) {
        // Each LoginView callback stands for one query outcome. showTip only dismisses progress,
        // showUserInfo is treated as a confirmed purchase and ignores its arguments, showLoading
        // shows progress, and hideLoading is treated as a timeout that offers a retry.
        paymentHelper = new LoginPresenter2(new LoginPresenter2.LoginView() {
            @Override
            public void showTip(String tip) {
                if (isViewAttached()) {
                    ProgressDialogHelper.getInstance().dismiss();
                }
            }

            @Override
            public void showUserInfo(int userId, int sex, String desc, String username) {
                if (isViewAttached()) {
                    ProgressDialogHelper.getInstance().dismiss();
                    showToast("购买成功");
                    // Marks the listing sold (state 3), shows the sold mark and leaves the buy
                    // button grey and disabled.
                    if (goodsInfo != null && binding != null) {
                        goodsInfo.setStateDesc("已出售");
                        goodsInfo.setState(3);
                        binding.soldMark.setVisibility(View.VISIBLE);
                        binding.tvBuy.setText(goodsInfo.getStateDesc());
                        binding.tvBuy.setBackground(solidBackground(getResources().getColor(R.color.common_w3), AppUtils.dp2px(20)));
                        binding.tvBuy.setEnabled(false);
                    }
                }
            }

            @Override
            public void showLoading() {
                if (isViewAttached()) {
                    ProgressDialogHelper.getInstance().show("正在查询支付结果...");
                }
            }

            @Override
            public void hideLoading() {
                if (isViewAttached()) {
                    ProgressDialogHelper.getInstance().dismiss();
                    // Cancel leaves the screen. Confirm repeats the query with the same order id
                    // on the same helper, so its results come back to this same LoginView.
                    BaseDialog dialog = new MessageDialog(TradeDetailActivity.this, "查询支付结果超时，是否重新查询？");
                    dialog.setCancelButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isViewAttached()) {
                                finish();
                            }
                        }
                    });
                    dialog.setConfirmButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isViewAttached()) {
                                paymentHelper.postLoginResult(orderId);
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });
        //查询支付结果
        paymentHelper.postLoginResult(orderId);
    }

    private void startPayment(int payType) {
        // Does nothing when no listing is loaded.
        if (goodsInfo != null) {
            int payMoney = goodsInfo.getGoodsPrice();
            // A zero or negative price stops here with a toast, before any payment screen starts.
            if (payMoney <= 0) {
                showToast("支付金额异常");
                return;
            }
            PaymentRequest request = new PaymentRequest();
            // The amount is the price times 100, so a price of 25 becomes 2500; the product id is
            // the listing id as text.
            request.setAmount(payMoney * 100);
            request.setProductId(String.valueOf(goodsInfo.getId()));
            // payType 2 is passed on as 32 and every other pay type as 33, together with the fixed
            // value 4.
            PayConfig.startPay(this, payType == 2 ? 32 : 33, 4, request);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the buy button is handled, and only while the listing is in state 1; taps in any
        // other state are ignored.
        if (id == R.id.tv_buy) {
            if (goodsInfo != null && goodsInfo.getState() == 1) {
                if (LoginState.isLoggedIn()) {
                    // A logged-in buyer first confirms the notice text from AppConfig.tradeNotice.
                    // Only that confirm opens the pay-way dialog, whose chosen type goes to
                    // startPayment.
                    TradeTipsDialog tipsDialog = new TradeTipsDialog(this, AppConfig.tradeNotice, 1);
                    tipsDialog.setTitleText("买家须知");
                    tipsDialog.setConfirmListener(new TradeTipsDialog.TipsConfirmListener() {
                        @Override
                        public void onConfirm() {
                            new PayWayDialog(TradeDetailActivity.this)
                                    .setMoney(goodsInfo != null ? goodsInfo.getGoodsPrice() : 0)
                                    .setPayListener(new PayWayDialog.OnPayWayListener() {
                                        @Override
                                        public void onPay(int payType) {
                                            startPayment(payType);
                                        }
                                    }).show();
                        }
                    });
                    tipsDialog.show();
                } else {
                    // Not logged in: the user gets a toast and is routed to login, and no dialog
                    // opens.
                    showToast("请先登录");
                    AppRouter.openLoginOrAccount();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and the state helper are set up before the load, so showLoading has a loadingView
        // to use.
        initViews();
        presenter.loadGoods(goodsId);
    }

    private void updateBuyButton() {
        if (goodsInfo == null || binding == null) {
            return;
        }
        // The download button is given this listing's app as its tag before refresh() runs.
        binding.downloadButton.setTag(goodsInfo.getAppInfo());
        binding.downloadButton.refresh();
        // A null or empty state text leaves the button label blank.
        binding.tvBuy.setText(!TextUtils.isEmpty(goodsInfo.getStateDesc()) ? goodsInfo.getStateDesc() : "");
        // The button is enabled only for state 1 on a listing whose isSelfState is not 1. For
        // example, state 1 with isSelfState 1 stays grey and disabled, as do states 2 and 3.
        if (goodsInfo.getState() == 1 && goodsInfo.getIsSelfState() != 1) {
            binding.tvBuy.setBackground(solidBackground(getResources().getColor(R.color.status_bar_top), AppUtils.dp2px(20)));
            binding.tvBuy.setEnabled(true);
        } else {
            binding.tvBuy.setBackground(solidBackground(getResources().getColor(R.color.common_w3), AppUtils.dp2px(20)));
            binding.tvBuy.setEnabled(false);
        }
    }

    private void bindGoodsDetail() {
        if (goodsInfo != null && binding != null) {
            // Glide is bound to the application instance, so the request is not tied to this
            // activity's lifecycle; DATA caches the fetched source data on disk.
            if (goodsInfo.getAppInfo().getIcon() != null) {
                ((RequestBuilder) ((RequestBuilder) Glide.with(BaseApplication.getInstance()).load(goodsInfo.getAppInfo().getIcon())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)).placeholder(R.drawable.app_img_default_icon)).into(binding.ivIcon);
            }
            // The price is shown as stored, so 25 displays as ¥25, while the paid total below is
            // divided by 100 with integer division, so 1999 displays as ¥19.
            binding.tvPrice.setText(String.format("¥%d", goodsInfo.getGoodsPrice()));
            binding.tvAppName.setText(!TextUtils.isEmpty(goodsInfo.getAppName()) ? goodsInfo.getAppName() : "");
            binding.tvCheckTime.setText(!TextUtils.isEmpty(goodsInfo.getCheckTime()) ? String.format("上架时间：%s", goodsInfo.getCheckTime()) : "");
            // Html.fromHtml colours only the value; a missing value gives an empty coloured span
            // after the label.
            binding.tvServer.setText(Html.fromHtml("区服：<font color='#333333'>" + (!TextUtils.isEmpty(goodsInfo.getServerName()) ? goodsInfo.getServerName() : "") + "</font>"));
            binding.tvPayMoney.setText(Html.fromHtml("已消费：<font color='#333333'>¥" + (goodsInfo.getPayMoney() / 100) + "</font>"));
            binding.tvRole.setText(Html.fromHtml("角色：<font color='#333333'>" + (!TextUtils.isEmpty(goodsInfo.getRoleName()) ? goodsInfo.getRoleName() : "") + "</font>"));
            binding.tvTitle.setText(Html.fromHtml("标题：<br/><font color='#333333'>" + (!TextUtils.isEmpty(goodsInfo.getGoodsTitle()) ? goodsInfo.getGoodsTitle() : "") + "</font>"));
            binding.tvReason.setText(!TextUtils.isEmpty(goodsInfo.getReason()) ? goodsInfo.getReason() : "");
            // The sold mark follows state 3 on every bind, so a reload can hide it again.
            binding.soldMark.setVisibility(goodsInfo.getState() == 3 ? View.VISIBLE : View.GONE);
            // The photo section is hidden for a null or empty list.
            if (goodsInfo.getPhotoList() != null && goodsInfo.getPhotoList().size() > 0) {
                binding.layoutPhotos.setVisibility(View.VISIBLE);
                binding.photoGallery.setImagesData(goodsInfo.getPhotoList());
            } else {
                binding.layoutPhotos.setVisibility(View.GONE);
            }
        }
    }

    private void initViews() {
        setTitleText("交易详情");
        loadingView = new StateViewHelper(binding.layoutContent);
        if (binding != null) {
            binding.layoutInfo.setBackground(solidBackground(getResources().getColor(R.color.common_white), AppUtils.dp2px(6)));
            binding.layoutDetail.setBackground(solidBackground(getResources().getColor(R.color.common_white), AppUtils.dp2px(6)));
            binding.layoutPhotos.setBackground(solidBackground(getResources().getColor(R.color.common_white), AppUtils.dp2px(6)));
            // Only the top corners are rounded (10dp); the bottom corners stay square.
            binding.layoutBottomBar.setBackground(roundedBackground(getResources().getColor(R.color.common_white), AppUtils.dp2px(10), AppUtils.dp2px(10), 0, 0));
            binding.tvBuy.setOnClickListener(this);
        }
    }

    /**
     * Builds a new drawable on each call with one radius for all corners, so each view gets its
     * own instance.
     */
    private Drawable solidBackground(int solidColor, int cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(solidColor);
        return drawable;
    }

    /**
     * setCornerRadii takes x and y radius pairs in the order top-left, top-right, bottom-right,
     * bottom-left, which is why each value appears twice.
     */
    private Drawable roundedBackground(int solidColor, int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(new float[]{
                topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        drawable.setColor(solidColor);
        return drawable;
    }

    @Override
    public void showLoading() {
        if (loadingView != null) {
            loadingView.showLoadingStateWithTip("正在加载中...");
        }
    }

    @Override
    public void onLoadFailed() {
        if (loadingView != null) {
            // A tap on the error state repeats loadGoods for the same goodsId.
            loadingView.showErrorStateWithTip("加载失败，请点击屏幕重试", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isViewAttached() && presenter != null) {
                        presenter.loadGoods(goodsId);
                    }
                }
            });
        }
    }

    @Override
    public void refreshMineInfo() {
        // Reloads the listing, which replaces goodsInfo and redraws through showGoods.
        if (isViewAttached() && presenter != null) {
            presenter.loadGoods(goodsId);
        }
    }

    @Override
    public void showGoods(GoodsInfo goodsInfo) {
        // Clears the loading or error state before the new data is bound.
        if (loadingView != null) {
            loadingView.reset();
        }
        this.goodsInfo = goodsInfo;
        // bindGoodsDetail fills the fields first, then updateBuyButton sets the label and the
        // enabled state.
        bindGoodsDetail();
        updateBuyButton();
    }
}
