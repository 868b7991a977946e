/*
 * Lists the games the user has booked, loaded through AppOrderPresenter and drawn by an
 * AppListAdapter with icons turned off. The rows share the view pool from SharedPools, and a tap
 * opens the game's detail page by id and name.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;

import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.AppInfo;

import app.presenter.AppOrderPresenter;

import adapter.AppListAdapter;

import app.common.AppRouter;

import pool.SharedPools;

/**
 * 我的预约游戏
 */
public class MySubscribeGamesActivity extends BaseListActivity<AppOrderPresenter, AppInfo> implements
        AppOrderPresenter.AppOrderView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的预约");
    }

    @Override
    public String getEmptyText() {
        return "暂无预约哦！";
    }

    @Override
    protected void setupRecyclerPool() {
        super.setupRecyclerPool();
        // Set after the base setup, so the shared pool is the one the RecyclerView ends up using.
        recyclerView.setRecycledViewPool(SharedPools.getViewPool());
    }

    @Override
    protected AppListAdapter createAdapter() {
        AppListAdapter adapter = new AppListAdapter();
        adapter.setShowIcon(false);
        return adapter;
    }

    @Override
    public AppOrderPresenter createPresenter() {
        return new AppOrderPresenter(this);
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        AppRouter.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
    }

}
