/*
 * Lists the gift packs the user has claimed, loaded by GiftListPresenter and drawn by
 * GiftCodeAdapter inside BaseListActivity's list, empty-state text and title bar.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.GiftInfo;

import app.presenter.GiftListPresenter;

import adapter.GiftCodeAdapter;

/**
 * 我的礼包
 *
 */
public class MyGiftListActivity extends BaseListActivity<GiftListPresenter, GiftInfo> implements
        GiftListPresenter.GiftListView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的礼包");
        contentLayout.setBackgroundResource(R.color.view_bg);
    }

    @Override
    public String getEmptyText() {
        return "暂无礼包哦！";
    }

    @Override
    protected GiftCodeAdapter createAdapter() {
        return new GiftCodeAdapter();
    }

    @Override
    public GiftListPresenter createPresenter() {
        return new GiftListPresenter(this);
    }

}
