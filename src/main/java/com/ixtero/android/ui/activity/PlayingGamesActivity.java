/*
 * Shows two lists on one screen. The inherited list, fed by presenter.refresh with paging off,
 * holds the user's games and reveals layoutEmpty when there are none. A three-column
 * recommendation grid in recyclerView is filled by loadRecommendList. tvNoRecommendDataTips
 * doubles as the loading text, the no-data text and a retry button. isLoading links showLoading,
 * showRecommendList and onClick, so the tip can refuse a second request while one is in flight.
 */
package com.ixtero.android.ui.activity;

import app.common.AppRouter;
import app.presenter.RecommendPresenter;
import binding.PlayingGamesBinding;
import app.util.AppUtils;

import adapter.AppAdapter;
import adapter.AppListAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.CommonListInfo;

import util.ToastUtils;

import decoration.SpaceItemDecoration;

import java.util.List;

public class PlayingGamesActivity extends BaseListActivity<RecommendPresenter, AppInfo> implements RecommendPresenter.RecommendView, View.OnClickListener {

    private PlayingGamesBinding binding;

    private AppAdapter gameAdapter;

    /**
     * Set in showLoading and cleared in showRecommendList; onClick reads it to block duplicate
     * recommendation requests.
     */
    private boolean isLoading = false;

    @Override
    protected View createContentView() {
        binding = PlayingGamesBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("我的游戏");

        binding.recyclerView.setHasFixedSize(false);
        // Nested scrolling is disabled so the grid does not consume scroll gestures on its own.
        binding.recyclerView.setNestedScrollingEnabled(false);

        this.gameAdapter = new AppAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration());
        binding.recyclerView.setAdapter(this.gameAdapter);

        binding.tvRecommendChange.setOnClickListener(this);

        binding.tvNoRecommendDataTips.setOnClickListener(this);

        // Both lists are requested at once: refresh feeds the inherited list and loadRecommendList
        // feeds the grid.
        presenter.refresh();
        presenter.loadRecommendList();
    }

    @Override
    protected AppListAdapter createAdapter() {
        // This adapter serves the inherited games list, not the recommendation grid, which uses
        // gameAdapter.
        return new AppListAdapter()
                .setShowVideo(false);
    }

    @Override
    public RecommendPresenter createPresenter() {
        return new RecommendPresenter(this);
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<AppInfo> data, boolean isClearTotal) {
        super.onRefreshSuccess(data, isClearTotal);

        // The empty layout is shown when data is null, its list is null, or the list has size 0,
        // and hidden otherwise.
        binding.layoutEmpty.setVisibility(
                data == null || data.getList() == null || data.getList().size() <= 0 ? View.VISIBLE : View.GONE
        );
    }

    @Override
    public void onRefreshEmpty() {
        super.onRefreshEmpty();

        binding.layoutEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isPagingEnabled() {
        // With paging disabled, only the refresh call fills the list.
        return false;
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        AppRouter.openGameDetailByName(item.getAppId(), item.getAppName());
    }

    @Override
    public void showRecommendList(List<AppInfo> gameList) {
        // The flag is cleared before the isAlive check, so it is reset even when the activity is
        // no longer alive and the views are not touched.
        this.isLoading = false;

        if (!AppUtils.isAlive(this)) {
            return;
        }

        // A null or empty result hides the grid and turns the tip into the "no recommendations"
        // message, which can be tapped to retry.
        if (gameList == null || gameList.size() <= 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.tvNoRecommendDataTips.setVisibility(View.VISIBLE);
            binding.tvNoRecommendDataTips.setText(getString(R.string.app_not_get_recommends));
            return;
        }

        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.tvNoRecommendDataTips.setVisibility(View.GONE);
        gameAdapter.submitList(gameList);
    }

    @Override
    public void showLoading() {
        this.isLoading = true;

        binding.recyclerView.setVisibility(View.GONE);
        binding.tvNoRecommendDataTips.setVisibility(View.VISIBLE);
        binding.tvNoRecommendDataTips.setText(getString(R.string.app_loading_recommends));
    }

    @Override
    public void onClick(View v) {
        // The tips case has no break. When not loading it falls through to the change case and
        // reloads; while loading it shows a toast and returns.
        switch (v.getId()) {
            case R.id.tv_no_recommend_data_tips :
                if (this.isLoading) {
                    ToastUtils.show("正在加载推荐数据...");
                    return;
                }
            case R.id.tv_recommend_change :
                presenter.loadRecommendList();
                break;
        }
    }
}
