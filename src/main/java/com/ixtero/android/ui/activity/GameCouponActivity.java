package com.ixtero.android.ui.activity;

import adapter.CouponAdapter2;
import app.presenter.CouponListPresenter2;

import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.CouponInfo;

/**
 * A game's coupon list (AppRouter.openGameCoupon, extra KEY_APP_ID): CouponListPresenter2 (10701),
 * the claim button of a row sends 10702 and the list refreshes.
 */
public class GameCouponActivity extends BaseListActivity<CouponListPresenter2, CouponInfo> implements CouponListPresenter2.CouponListView {
    public static final String KEY_APP_ID = "key_app_id";
    private String appId;

    @Override
    protected void readIntentArgs() {
        appId = getIntent().getStringExtra(KEY_APP_ID);
    }

    @Override
    protected CouponListPresenter2 createPresenter() {
        return new CouponListPresenter2(this, appId);
    }

    @Override
    protected CouponAdapter2 createAdapter() {
        return new CouponAdapter2(presenter);
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("代金券");
    }

    @Override
    public String getEmptyText() {
        return "暂无代金券";
    }

    @Override
    public void onCouponClaimed(String id) {
        // The presenter refreshes the list from its first page right after; a reload here would
        // ask for the adapter's next page and block that refresh.
    }
}
