/*
 * Shows a game's server opening schedule as a list on BaseListActivity. start puts the app id into
 * the intent and readIntentArgs reads it back. createPresenter hands the id to
 * GameServicePresenter, which loads GameDetailServicesInfo rows that GameServiceAdapter renders.
 */
package com.ixtero.android.ui.activity;

import android.app.Activity;
import android.content.Intent;

import adapter.GameServiceAdapter;
import app.presenter.GameServicePresenter;

import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.GameDetailServicesInfo;

/**
 * A game's servers and their opening times (AppRouter.openGameServices): GameServicePresenter (10116).
 */
public class GameDetailServicesActivity extends BaseListActivity<GameServicePresenter, GameDetailServicesInfo> implements GameServicePresenter.GameServiceView {
    public static final String KEY_APP_ID = "key_app_id";
    private String appId;

    /**
     * Uses the calling activity as the context, and that activity starts the new screen.
     */
    public static void start(Activity activity, String appId) {
        Intent intent = new Intent(activity, GameDetailServicesActivity.class);
        intent.putExtra(KEY_APP_ID, appId);
        activity.startActivity(intent);
    }

    @Override
    protected void readIntentArgs() {
        appId = getIntent().getStringExtra(KEY_APP_ID);
    }

    @Override
    protected GameServicePresenter createPresenter() {
        // Relies on readIntentArgs having already set appId; if it has not, the presenter receives
        // null.
        return new GameServicePresenter(this, appId);
    }

    @Override
    protected GameServiceAdapter createAdapter() {
        return new GameServiceAdapter();
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("开服表");
    }

    /**
     * Message the base list shows for its empty state, when no rows are loaded.
     */
    @Override
    public String getEmptyText() {
        return "暂无开服信息";
    }
}
