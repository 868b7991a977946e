/*
 * Shows the user's trade history in a buy tab and a sell tab, both filled by one BuySellPresenter
 * request. onCreate reads the optional show_type extra, builds the title bar and an empty pager,
 * then calls loadBuySellLists. onRequestStart shows a loading state, and onLoadFailed shows an
 * error state whose tap repeats the request. showBuySellLists clears the state view and replaces
 * the pager's fragments with one TradeListFragment per list. showType 2 opens the sell tab, and it
 * applies only to the first successful load.
 */
package com.ixtero.android.ui.activity;

import app.ui.binding.TabAndViewPagerActivityBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.GoodsInfoAndDate;

import app.presenter.BuySellPresenter;

import adapter.TabPagerAdapter;

import app.ui.detailtabs.TradeListFragment;

import java.util.ArrayList;
import java.util.List;

import app.common.StateViewHelper;

/**
 *  我的交易历史
 *
 */
public class MyTransHistoryActivity extends BaseTitleActivity<BuySellPresenter> implements
        BuySellPresenter.BuySellView {
    private int showType = 1; // 默认是显示购买
    private TabAndViewPagerActivityBinding binding;
    private StateViewHelper loadingView;
    private TabPagerAdapter pagerAdapter;

    private void initView() {
        loadingView = new StateViewHelper(binding.getRoot());
        setTitleText("我的交易");
        binding.titleBar.btnTitlebarBack.setVisibility(View.VISIBLE);
        binding.titleBar.btnTitlebarBack.setOnClickListener(this::onBackClick);

        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add("购买");
        tabTitles.add("出售");

        // The pager starts with no fragments; pages appear only after showBuySellLists supplies
        // them.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), new ArrayList<>(), tabTitles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.layoutTab.setupWithViewPager(binding.viewPager);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onRetryClick(View v){
        // A retry reloads both lists, not only the visible tab.
        presenter.loadBuySellLists();
    }

    @Override
    public void onLoadFailed() {
        loadingView.showErrorStateWithTip("加载失败，请点击屏幕重试", this::onRetryClick);
    }

    @Override
    protected View createContentView() {
        binding = TabAndViewPagerActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (showType == 2) {
            binding.viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void showBuySellLists(ArrayList<GoodsInfoAndDate> buyList, ArrayList<GoodsInfoAndDate> sellList) {
        loadingView.reset();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TradeListFragment.newInstance(buyList));
        fragments.add(TradeListFragment.newInstance(sellList));
        pagerAdapter.setFragments(fragments);
        pagerAdapter.notifyDataSetChanged();

        // After the fragments are swapped, the pager goes back to the tab currently selected in
        // the tab layout. The first time, show_type 2 picks the sell tab: onPostCreate ran while
        // the pager had no pages, so its setCurrentItem(1) had no effect.
        binding.viewPager.setCurrentItem(showType == 2 ? 1 : binding.layoutTab.getSelectedTabPosition());
        // Resetting to 1 makes later loads, such as after a retry, keep the user's selected tab
        // instead of jumping back to the sell tab.
        showType = 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra keeps the default of 1, the buy tab.
        if (intent != null && intent.hasExtra("show_type")) {
            showType = intent.getIntExtra("show_type", 1);
        }
        // initView must run before the load so that loadingView and pagerAdapter exist when the
        // view callbacks use them.
        initView();
        presenter.loadBuySellLists();
    }

    @Override
    public void onRequestStart() {
        loadingView.showLoadingStateWithTip("正在加载中...");
    }

    @Nullable
    @Override
    public BuySellPresenter createPresenter() {
        return new BuySellPresenter(this);
    }
}
