/*
 * Lists goods for sale for one app id from the key_app_id extra, loaded by an
 * AppGoodsListPresenter built with that id. The empty state shows the getEmptyText tip on a white
 * rounded background. A separate top view, built with StateViewHelper type 2, reloads the whole
 * list through listHelper when tapped. Tapping a row opens the trade detail screen for the item's
 * id.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.GoodsInfo;

import adapter.GoodsInfoAdapter;

import app.common.AppRouter;
import app.common.StateViewHelper;
import app.presenter.AppGoodsListPresenter;
import app.util.AppUtils;

/**
 * 交易列表页面
 */
public class GameTradingListActivity
        extends BaseListActivity<AppGoodsListPresenter, GoodsInfo>
        implements AppGoodsListPresenter.AppGoodsListView {

    private String appId;

    @Override
    protected void readIntentArgs() {
        // A null value is passed as is to the presenter when the extra is missing.
        appId = getIntent().getStringExtra("key_app_id");
    }

    @Override
    public View createEmptyView() {
        return StateViewHelper.StateViewBuilder.ofType(1)
                .setContainer(contentLayout)
                .setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.app_bg_white_bottom_r6, null))
                .setPaddingTop(AppUtils.dp2px(30.0F))
                .setTipText(getEmptyText())
                .build();
    }

    @Override
    public View createTopView() {
        return StateViewHelper.StateViewBuilder.ofType(2)
                .setTipText(getTopTipText())
                .setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.app_bg_white_bottom_r6, null))
                .setPaddingTop(AppUtils.dp2px(30.0F))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reloads through the shared list helper rather than the presenter
                        // directly, so paging state restarts.
                        listHelper.reload();
                    }
                })
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
    }

    private void initTitle() {
        setTitleText("交易");
    }

    @Override
    public String getEmptyText() {
        return "暂无角色出售";
    }

    @Override
    protected GoodsInfoAdapter createAdapter() {
        return new GoodsInfoAdapter(true);
    }

    @Override
    public AppGoodsListPresenter createPresenter() {
        return new AppGoodsListPresenter(this, appId);
    }

    @Override
    public void onItemClick(int position, GoodsInfo item) {
        // A null item is ignored; otherwise only the item id is passed on.
        if (item != null) {
            AppRouter.openTradeDetail(item.getId());
        }
    }
}
