/*
 * Shows the user's coupons in three tabs, each a CouponFragment created with 1, 2 and 3 in the
 * same order as the tab titles. The screen requires a login: when LoginState reports none, it
 * closes before reading the intent or building the pager. The tab to open comes from the
 * INTENT_KEY_TABINDEX extra and defaults to the first tab.
 */
package com.ixtero.android.ui.activity;

import app.ui.binding.TabAndViewPagerActivityBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtero.android.common.base.BaseTitleActivity;

import adapter.TabPagerAdapter;

import app.ui.detailtabs.CouponFragment;

import java.util.ArrayList;

import account.LoginState;

import base.BasePresenter;

/**
 * 我的优惠券页面
 *
 * 包含三个子页面：
 * 1. 未使用
 * 2. 已使用
 * 3. 已过期
 *
 */
public class MyCouponActivity extends BaseTitleActivity {
    private TabAndViewPagerActivityBinding binding;
    private int tabIndex = 0;

    @Override
    protected View createContentView() {
        binding = TabAndViewPagerActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!LoginState.isLoggedIn()) {
            finish();
            return;
        }

        Intent intent = getIntent();
        tabIndex = intent.getIntExtra("INTENT_KEY_TABINDEX", 0);
        setTitleText("我的代金券");

        setupViewPager();
    }

    private void setupViewPager() {
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add("未使用");
        tabTitles.add("已使用");
        tabTitles.add("已过期");

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(CouponFragment.newInstance(1));
        fragments.add(CouponFragment.newInstance(2));
        fragments.add(CouponFragment.newInstance(3));

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // With three pages, a limit of 2 keeps every tab's fragment alive whichever tab is
        // showing, so switching tabs never rebuilds a list.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(adapter);
        binding.layoutTab.setupWithViewPager(binding.viewPager);
        // ViewPager clamps an out-of-range index, so an extra of 5 lands on the last tab.
        binding.viewPager.setCurrentItem(tabIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
