/*
 * Shows one game's coupons in a layout that has several coupon sections; onCreate hides two of
 * them and retitles the novice section for game coupons. Every load goes through
 * presenter.loadGameCoupons with the same app id: on create, on pull to refresh, after a claim and
 * on login or logout. The pull-to-refresh spinner is the loading indicator, and both showCoupon
 * and showLoadError stop it.
 */
package com.ixtero.android.ui.activity;

import android.view.View;

import app.presenter.GameCouponPresenter;
import app.ui.binding.GameCoupon2ActivityBinding;

import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.GameCouponInfo;

/**
 * A game's coupons (AppRouter.openGameCoupon2, extra key_app_id): GameCouponPresenter's list (10704),
 * each with a claim button (10702). The list shows again after a claim or a login change.
 */
public class GameCoupon2Activity extends BaseTitleActivity<GameCouponPresenter> implements GameCouponPresenter.GameCouponView2 {
    private GameCoupon2ActivityBinding binding;
    private String appId;

    @Override
    protected void readIntentArgs() {
        appId = getIntent().getStringExtra("key_app_id");
    }

    @Override
    protected GameCouponPresenter createPresenter() {
        return new GameCouponPresenter(this);
    }

    @Override
    protected View createContentView() {
        binding = GameCoupon2ActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("代金券");
        binding.clGameCoupon.setVisibility(View.GONE);
        binding.clMonthCoupon.setVisibility(View.GONE);
        binding.tvNoviceCouponTitle.setText("游戏代金券");
        // The claim goes to the presenter; the list is reloaded only when the presenter reports
        // back through onActionDone.
        binding.rvNoviceCoupon.setOnOptionClickListener(id -> presenter.claimCoupon(id));
        binding.refreshLayout.setOnRefreshListener(() -> presenter.loadGameCoupons(appId));
        presenter.loadGameCoupons(appId);
    }

    @Override
    public void onLoginSuccess() {
        presenter.loadGameCoupons(appId);
    }

    @Override
    public void onLogoutSuccess() {
        presenter.loadGameCoupons(appId);
    }

    @Override
    public void showLoading() {
        binding.refreshLayout.setRefreshing(true);
    }

    @Override
    public void showCoupon(GameCouponInfo couponInfo) {
        binding.refreshLayout.setRefreshing(false);
        // A null result passes null to the list widget rather than an empty list.
        binding.rvNoviceCoupon.setDatas(couponInfo == null ? null : couponInfo.getList());
    }

    @Override
    public void showLoadError() {
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onActionDone() {
        presenter.loadGameCoupons(appId);
    }
}
