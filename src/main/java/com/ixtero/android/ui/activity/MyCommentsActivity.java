/*
 * Shows the signed-in user's reviews in a BaseListActivity list: CommentListPresenter loads the
 * pages and CommentAdapter2 draws the rows. Tapping a review opens the detail page of the game it
 * belongs to.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.CommentInfo;
import com.ixtero.android.data.entity.CommonListInfo;

import app.presenter.CommentListPresenter;

import adapter.CommentAdapter2;

import app.common.AppRouter;

/**
 * 我的点评
 *
 */
public class MyCommentsActivity extends BaseListActivity<CommentListPresenter, CommentInfo> implements
        CommentListPresenter.CommentListView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout.setBackgroundResource(R.color.common_transparent);
        setTitleText("我的点评");
    }

    @Override
    public String getEmptyText() {
        return "暂无点评哦！";
    }

    @Override
    protected CommentAdapter2 createAdapter() {
        return new CommentAdapter2();
    }

    @Override
    public CommentListPresenter createPresenter() {
        return new CommentListPresenter(this);
    }

    @Override
    public void onItemClick(int position, CommentInfo commentInfo) {
        // A null review, or a review with no attached AppInfo, is ignored, so the tap does
        // nothing.
        if (commentInfo != null) {
            AppInfo appInfo = commentInfo.getAppInfo();
            if (appInfo != null) {
                AppRouter.openGameDetail(appInfo.getAppId(), appInfo.getAppName(), 1);
            }
        }
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<CommentInfo> list, boolean refresh) {
        // Both list callbacks only delegate to BaseListActivity unchanged.
        super.onRefreshSuccess(list, refresh);
    }

    @Override
    public void onLoadMoreSuccess(CommonListInfo<CommentInfo> list, boolean refresh) {
        super.onLoadMoreSuccess(list, refresh);
    }

}
