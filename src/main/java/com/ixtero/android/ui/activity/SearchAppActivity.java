/*
 * Search screen for apps. Before a search it shows a home area with search history and a
 * two-column hot-app list; after a search it swaps that area for the result list provided by
 * BaseListActivity. SearchPresenter does the loading and calls back into showHistory,
 * showAppResults and showEmpty for the home area, and into the onRefresh callbacks for results.
 * Those callbacks toggle layoutSearchHome against contentLayout so only one of them is visible.
 * Searches start from the search icon, the keyboard search action, a history item or, for
 * whitelisted games, every non-empty text change.
 */
package com.ixtero.android.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppConfig2;
import app.common.AppConfig;
import app.common.AppRouter;
import app.presenter.SearchPresenter;
import app.ui.binding.SearchAppBinding;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.ui.widget.recyclerview.FlowLayoutManager;

import adapter.AppListAdapter;
import adapter.GameNameAdapter;
import adapter.SingleLineTextAdapter;

import util.ToastUtils;

import java.util.List;

import pool.SharedPools;

/**
 * 搜索App
 */
public class SearchAppActivity extends BaseListActivity<SearchPresenter, AppInfo> implements SearchPresenter.SearchView, View.OnClickListener {
    private SearchAppBinding binding;
    private SingleLineTextAdapter historyAdapter;//搜索历史 Tag 控件列表
    private GameNameAdapter recommendAdapter;
    /**
     * Lets the first touch on the search box wipe the text prefilled from AppConfig2.searchHint;
     * later touches leave the text alone.
     */
    private boolean searchBoxCleared = false;//点击搜索框第一次清空这一条件
    /**
     * True from showEmpty until showAppResults, while the hot-app list is loading; it stops a tap
     * on the tip from starting a second load.
     */
    private boolean recommendLoading = false;


    @Override
    protected View createContentView() {
        binding = SearchAppBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override

    protected AppListAdapter createAdapter() {
        return new AppListAdapter();
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void onItemClick(int tag, AppInfo appInfo) {
        AppRouter.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());

    }

    @Override
    public void showHistory(List<String> searchMsgList) {
        // The history header and list are hidden together when the history is null or empty.
        int visible = (searchMsgList != null && !searchMsgList.isEmpty()) ? View.VISIBLE : View.GONE;
        binding.layoutHistory.setVisibility(visible);
        binding.rvHistory.setVisibility(visible);
        historyAdapter.submitList(searchMsgList);
    }

    @Override
    public void showAppResults(List<AppInfo> data) {
        // Results that arrive after the screen has started closing are dropped.
        if (isFinishing()) return;
        recommendLoading = false;
        // There are three states: null means the load failed, an empty list means there are no hot
        // apps, and anything else is shown in the grid.
        if (data == null) {
            binding.rvRecommend.setVisibility(View.GONE);
            binding.tvRecommendTips.setVisibility(View.VISIBLE);
            binding.tvRecommendTips.setText(getString(R.string.app_not_get_recommends));
        } else {
            if (data.size() == 0) {
                binding.rvRecommend.setVisibility(View.GONE);
                binding.tvRecommendTips.setVisibility(View.VISIBLE);
                binding.tvRecommendTips.setText(getString(R.string.app_no_recommends_data));
            } else {
                binding.tvRecommendTips.setVisibility(View.GONE);
                binding.rvRecommend.setVisibility(View.VISIBLE);
                recommendAdapter.submitList(data);
            }
        }
    }

    @Override
    public void onRefreshEmpty() {
        super.onRefreshEmpty();

        // An empty search result returns to the home area with the no-result notice and keeps the
        // hot list visible as suggestions.
        binding.layoutSearchHome.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        binding.layoutNoResult.setVisibility(View.VISIBLE);
        binding.layoutRecommend.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        // Acts as the loading state for the hot list: the grid is hidden and the tip shows the
        // loading text until showAppResults replaces it.
        recommendLoading = true;
        binding.rvRecommend.setVisibility(View.GONE);
        binding.tvRecommendTips.setVisibility(View.VISIBLE);
        binding.tvRecommendTips.setText(getString(R.string.app_loading_recommends));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                hideKeyboard();
                onBackPressed();
                break;
            case R.id.iv_search:
                String searchText = binding.etSearch.getText().toString();
                presenter.search(searchText);
                break;
            case R.id.tv_no_recommend_data_tips:
                // While a hot-list load is in progress, a tap only shows a toast; otherwise the
                // hot list is requested again.
                if (recommendLoading) {
                    ToastUtils.show("正在加载推荐数据...");
                } else {
                    presenter.loadHotApps();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate because it reads binding.layoutTitle, which is only set in
        // createContentView.
        com.gyf.immersionbar.ImmersionBar.with(this).titleBar(binding.layoutTitle).init();
    }

    /** Nothing is searched until a keyword is entered: the page opens on the hot list and history. */
    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    @Override
    public boolean isPagingEnabled() {
        return false;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initViews() {
        super.initViews();
        //配置二级缓存
        recyclerView.setRecycledViewPool(SharedPools.getViewPool());
        //推荐列表
        binding.rvRecommend.setHasFixedSize(false);
        binding.rvRecommend.setNestedScrollingEnabled(false);
        recommendAdapter = new GameNameAdapter();
        GridLayoutManager recommendLayoutManager = new GridLayoutManager(this, 2);
        binding.rvRecommend.setLayoutManager(recommendLayoutManager);
        binding.rvRecommend.setAdapter(recommendAdapter);

        historyAdapter = new SingleLineTextAdapter();
        historyAdapter.setItemClickListener(new BaseRecyclerAdapter.ItemListener<String>() {
            @Override
            public void onItem(int tag, String keyword) {
                binding.etSearch.setText(keyword);
                presenter.search(keyword);
            }
        });
        binding.rvHistory.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager layoutManager;
        // Whitelisted games show history in two columns; other games use FlowLayoutManager.
        if (AppConfig.getInstance().isWhitelistedGame()) {
            layoutManager = new GridLayoutManager(this, 2);
        } else {
            layoutManager = new FlowLayoutManager();
        }
        binding.rvHistory.setLayoutManager(layoutManager);
        binding.rvHistory.setAdapter(historyAdapter);

        //输入内容监听
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box returns to the home area and reloads history, so deleting the
                // keyword leaves the results view.
                if (TextUtils.isEmpty(s)) {
                    binding.layoutSearchHome.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);

                    binding.layoutNoResult.setVisibility(View.GONE);
                    binding.layoutRecommend.setVisibility(View.VISIBLE);
                    presenter.loadSearchHistory();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only whitelisted games search as you type, and an empty box never triggers a
                // search here.
                if (!AppConfig.getInstance().isWhitelistedGame() || binding.etSearch.getText().toString().equals(""))
                    return;
                presenter.search(binding.etSearch.getText().toString());
            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        presenter.search(binding.etSearch.getText().toString());
                        break;
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }
        });
        binding.etSearch.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // setText(null) also fires onTextChanged with empty text, which switches to the
                // home area and reloads history.
                if (!searchBoxCleared) {
                    //第一次点击搜索框，清除搜索框内容
                    binding.etSearch.setText(null);
                    searchBoxCleared = true;
                }
                // Returning false passes the touch on, so the box still handles it normally.
                return false;
            }
        });
        //初始化显示搜索历史和推荐标题
        binding.layoutSearchHome.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        // Both home lists load when the screen opens, before any search.
        presenter.loadSearchHistory();
        presenter.loadHotApps();


        if (!TextUtils.isEmpty(AppConfig2.searchHint)) {
            // The value is set as text rather than as a hint, so for whitelisted games
            // afterTextChanged searches for it at once; the first touch on the box clears it.
            binding.etSearch.setText(AppConfig2.searchHint);
        }

        binding.btnBack.setOnClickListener(this);
        binding.ivSearch.setOnClickListener(this);

        binding.tvRecommendTips.setOnClickListener(this);

    }

    @Override
    public void onRefreshStart() {
        // A new search hides the home area and shows the result list while loading.
        super.onRefreshStart();

        binding.layoutSearchHome.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onRefreshSuccess(CommonListInfo<AppInfo> data, boolean succeed) {
        super.onRefreshSuccess(data, succeed);
        // A non-empty result shows only the list and scrolls it back to the top, so a new search
        // never opens partway down.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            binding.layoutSearchHome.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);

            binding.layoutNoResult.setVisibility(View.GONE);
            binding.layoutRecommend.setVisibility(View.GONE);

            // The cast requires the base list's layout manager to be a LinearLayoutManager or a
            // subclass such as GridLayoutManager.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            manager.scrollToPositionWithOffset(0, 0);
            manager.setStackFromEnd(false);
        } else {
            // With no items, the home area comes back with only the no-result notice; history and
            // the hot list are hidden.
            binding.layoutSearchHome.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            binding.layoutNoResult.setVisibility(View.VISIBLE);
            binding.layoutRecommend.setVisibility(View.GONE);
            binding.rvHistory.setVisibility(View.GONE);
            binding.layoutHistory.setVisibility(View.GONE);
        }
    }

}
