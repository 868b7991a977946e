/*
 * Shows the gift list for one app id read from the launch intent. The list is loaded by a
 * GiftPresenter that this activity creates and also hands to the adapter. The title-bar button
 * opens the user's own gifts, or the login/account screen when no one is logged in. When the
 * presenter delivers a gift through showGift, a dialog shows its code and method, the matching
 * row's state is updated in place, and a GET_MINE_INFO broadcast is sent.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.GiftInfo;

import app.common.AppRouter;
import app.dialog.GiftDialog;
import tools.IntentUtil;
import account.LoginState;
import app.presenter.GiftPresenter;

import adapter.GameGiftAdapter;

public class GameGiftActivity
        extends BaseListActivity<GiftPresenter, GiftInfo>
        implements GiftPresenter.GiftView, View.OnClickListener {

    private GiftPresenter giftPresenter;
    private TextView titleButton;
    /**
     * Default id, kept only if readIntentArgs never runs or the intent is null.
     */
    private String appId = "0";
    public static String EXTRA_APP_ID = "appid";

    @Override
    protected void readIntentArgs() {
        super.readIntentArgs();
        if (getIntent() != null) {
            // A missing extra sets appId to null, not "0"; createPresenter maps null or empty to
            // 0.
            this.appId = getIntent().getStringExtra(EXTRA_APP_ID);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_title_text_btn) {
            if (!LoginState.isLoggedIn()) {
                showToast("请先登录");
                AppRouter.openLoginOrAccount();
                return;
            }
            AppRouter.openMyGifts();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitleText("礼包");
        titleButton = (TextView) findViewById(R.id.tv_title_text_btn);
        titleButton.setVisibility(View.VISIBLE);
        titleButton.setText("我的礼包");
        titleButton.setTextSize(11);
        titleButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getEmptyText() {
        return "暂无礼包哦！";
    }

    @Override
    protected GameGiftAdapter createAdapter() {
        // Passes the presenter field set in createPresenter, so that method must have run first or
        // the adapter receives null.
        return new GameGiftAdapter(this, giftPresenter);
    }

    @Override
    public GiftPresenter createPresenter() {
        giftPresenter = new GiftPresenter(this);
        // For example, a missing extra gives appId 0 and "12" gives 12; a non-numeric string makes
        // Integer.parseInt throw NumberFormatException.
        giftPresenter.setAppId(TextUtils.isEmpty(appId) ? 0 : Integer.parseInt(appId));
        giftPresenter.setType(1);
        return giftPresenter;
    }

    @Override
    public void showGift(GiftInfo gift) {
        if (gift != null) {
            showGiftDialog(gift.getGiftCode(), gift.getMethod());
            // The row is looked up by the gift's id; getItemOrNull yields null for an index with
            // no item, which skips the update.
            int index = adapter.indexOfId(gift.getId());
            GiftInfo info = adapter.getItemOrNull(index);
            if (info != null) {
                info.setState(gift.getState());
                adapter.updateItem(index, info);
            }
            // The broadcast is sent even when no row matched the gift.
            IntentUtil.sendBroadcast(new Intent("com.ixtero.android.GET_MINE_INFO"));
        }
    }

    public void showGiftDialog(String code, String method) {
        GiftDialog dialog = new GiftDialog(this, code, method);
        dialog.show();
    }
}
