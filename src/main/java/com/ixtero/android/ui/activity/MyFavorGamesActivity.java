/*
 * Lists the games the user has marked as favourites, with FavorPresenter supplying the data and
 * AppListAdapter drawing the rows. A tap opens the game's detail page by id and name.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;

import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.AppInfo;

import app.presenter.FavorPresenter;

import adapter.AppListAdapter;

import app.common.AppRouter;

import pool.SharedPools;

/**
 * 我的收藏
 *
 */
public class MyFavorGamesActivity extends BaseListActivity<FavorPresenter, AppInfo> implements
        FavorPresenter.FavorView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的收藏");
    }

    @Override
    public String getEmptyText() {
        return "暂无收藏哦！";
    }

    @Override
    protected void setupRecyclerPool() {
        super.setupRecyclerPool();
        // Set after the base setup, so the RecyclerView ends up using the shared pool from
        // SharedPools and can reuse row views with other lists that use the same pool.
        recyclerView.setRecycledViewPool(SharedPools.getViewPool());
    }

    @Override
    protected AppListAdapter createAdapter() {
        return new AppListAdapter();
    }

    @Override
    public FavorPresenter createPresenter() {
        return new FavorPresenter(this);
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        AppRouter.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
    }

}
