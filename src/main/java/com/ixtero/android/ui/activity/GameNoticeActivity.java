/*
 * Lists notices and activities for one app id taken from the key_app_id extra, loaded by a
 * NoticePresenter built with that id. Rows are separated by 10dp of transparent vertical space. An
 * empty list shows a tip on a white rounded background. Tapping a row opens its URL in a web page
 * when its type is 1, and the welfare detail screen for its id otherwise.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.GameNoticeInfo;

import adapter.NoticeAdapter;

import app.common.AppRouter;
import app.common.StateViewHelper;
import decoration.SpaceItemDecoration;
import app.presenter.NoticePresenter;
import app.util.AppUtils;

public class GameNoticeActivity
        extends BaseListActivity<NoticePresenter, GameNoticeInfo>
        implements NoticePresenter.NoticeView {

    private String appId;

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new SpaceItemDecoration(RecyclerView.VERTICAL,
                AppUtils.dp2px(10.0F),
                ContextCompat.getColor(this, R.color.common_transparent));
    }

    @Override
    protected void readIntentArgs() {
        // appId is null when the extra is absent and is passed unchanged to the presenter.
        appId = getIntent().getStringExtra("key_app_id");
    }

    @Override
    public View createEmptyView() {
        // The empty view is placed in contentLayout with 30dp top padding.
        return StateViewHelper.StateViewBuilder.ofType(1)
                .setContainer(contentLayout)
                .setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.app_bg_white_bottom_r6, null))
                .setPaddingTop(AppUtils.dp2px(30.0F))
                .setTipText("暂无活动与公告")
                .build();
    }

    private void initTitle() {
        setTitleText("活动与公告");
        // Gives the list area the view_bg color, so the white rounded empty view stands out
        // against it.
        contentLayout.setBackgroundColor(getResources().getColor(R.color.view_bg));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
    }

    @Override
    protected NoticeAdapter createAdapter() {
        return new NoticeAdapter();
    }

    @Override
    public NoticePresenter createPresenter() {
        return new NoticePresenter(this, appId);
    }

    @Override
    public void onItemClick(int position, GameNoticeInfo item) {
        // A null item is ignored.
        if (item != null) {
            // Only type 1 opens a URL; every other type, including unknown ones, goes to welfare
            // detail by id.
            if (item.getType() == 1) {
                AppRouter.openWebPageByUrl(item.getUrl());
            } else {
                AppRouter.openWelfareDetail(item.getId());
            }
        }
    }
}
