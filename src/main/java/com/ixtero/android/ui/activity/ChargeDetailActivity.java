/*
 * Shows three detail lists as tabs over a ViewPager, and only to a logged-in user. onCreate builds
 * the tab titles and the fragments as two lists in the same order and hands both to
 * TabPagerAdapter. The tab layout then takes its labels from the pager.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtero.android.common.base.BaseTitleActivity;

import java.util.ArrayList;

import account.LoginState;
import adapter.TabPagerAdapter;
import app.common.AppConfig2;
import app.ui.binding.TabAndViewPagerActivityBinding;
import app.ui.detailtabs.CoinBindFragment;
import app.ui.detailtabs.CoinJzFragment;
import app.ui.detailtabs.ConsumeFragment;
import base.BasePresenter;

/**
 * 明细：平台币明细（10509）、绑币明细（10510）、消费明细（10511）三个标签。
 */
public class ChargeDetailActivity extends BaseTitleActivity<BasePresenter> {
    private TabAndViewPagerActivityBinding binding;

    @Override
    protected View createContentView() {
        binding = TabAndViewPagerActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked after super.onCreate but before any view setup, so a logged-out user sees the
        // screen close without the pager being built.
        if (!LoginState.isLoggedIn()) {
            finish();
            return;
        }
        setTitleText("明细");

        String coinName = "平台币";
        // Falls back to the default name when brandInfo is missing or its coin name is null or
        // empty; a coin name "X" makes the first tab "X明细".
        if (AppConfig2.brandInfo != null && !TextUtils.isEmpty(AppConfig2.brandInfo.getCoinName())) {
            coinName = AppConfig2.brandInfo.getCoinName();
        }
        ArrayList<String> titles = new ArrayList<>();
        titles.add(coinName + "明细");
        titles.add("绑币明细");
        titles.add("消费明细");

        // Index i here pairs with index i of titles, so adding or reordering a tab means changing
        // both lists together.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(CoinJzFragment.newInstance());
        fragments.add(CoinBindFragment.newInstance());
        fragments.add(ConsumeFragment.newInstance());

        // With three pages, a limit of two keeps every page alive from any position, so switching
        // tabs does not rebuild a fragment.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        binding.layoutTab.setupWithViewPager(binding.viewPager);
    }
}
