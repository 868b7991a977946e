/*
 * Lists one game's activities through the list base. The game id from the intent goes to
 * ActivityListPresenter, ActivityAdapter draws the rows, and a tapped row opens its url through
 * the web page route.
 */
package com.ixtero.android.ui.activity;

import adapter.ActivityAdapter;
import app.common.AppRouter;
import app.presenter.ActivityListPresenter;

import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.ActivityInfo;

/**
 * A game's activities (AppRouter.openGameActs, extra KEY_APP_ID): ActivityListPresenter (10105); a row
 * opens the activity's page.
 */
public class GameActsListActivity extends BaseListActivity<ActivityListPresenter, ActivityInfo> implements ActivityListPresenter.ActivityListView {
    public static final String KEY_APP_ID = "key_app_id";
    private String appId;

    @Override
    protected void readIntentArgs() {
        // Null when the extra is missing; it is passed to the presenter as is.
        appId = getIntent().getStringExtra(KEY_APP_ID);
    }

    @Override
    protected ActivityListPresenter createPresenter() {
        return new ActivityListPresenter(this, appId);
    }

    @Override
    protected ActivityAdapter createAdapter() {
        return new ActivityAdapter();
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("游戏活动");
    }

    @Override
    public String getEmptyText() {
        return "暂无活动";
    }

    @Override
    public void onItemClick(int position, ActivityInfo item) {
        // A null item, a null url or an empty url is ignored, so tapping such a row does nothing.
        if (item != null && item.getUrl() != null && !item.getUrl().isEmpty()) {
            AppRouter.openWebPageByUrl(item.getUrl());
        }
    }
}
