/*
 * Shows the user's messages in two tabs, notification messages and interaction messages, each with
 * a red badge holding its unread count. setupTabs builds the pager, registers this activity with
 * RedDotManager and paints the badges once. Each onRedDotChanged repaints the badges from
 * getUnreadCount, using 8 for the first tab and 9 for the second. The listener is removed in
 * onDestroy, after the base teardown.
 */
package com.ixtero.android.ui.activity;

import com.google.android.material.badge.BadgeDrawable;

import app.ui.binding.TabAndViewPagerActivityBinding;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.ixtero.android.common.base.BaseTitleActivity;

import adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.detailtabs.MessageFragment;

import app.ui.detailtabs.CommentFragment;

import app.common.RedDotManager;

import app.util.AppUtils;

import base.BasePresenter;

/**
 * 我的消息
 *
 * 包含两类消息：通知消息、互动消息
 *
 */
public class MyMsgActivity extends BaseTitleActivity implements RedDotManager.RedDotListener {
    private TabAndViewPagerActivityBinding binding;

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
        setTitleText("我的消息");
        setupTabs();
    }

    private void setupTabs() {
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add("通知消息");
        tabTitles.add("互动消息");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MessageFragment.newInstance());
        fragments.add(CommentFragment.newInstance());

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        binding.viewPager.setAdapter(adapter);
        binding.layoutTab.setupWithViewPager(binding.viewPager);

        // Registration happens after setupWithViewPager, so when a change arrives, refreshBadges
        // finds both tabs already created.
        RedDotManager.getInstance().addListener(this);
        refreshBadges();
    }

    private void styleTab(TabLayout.Tab tab, int count) {
        if (tab != null) {
            BadgeDrawable badge = tab.getOrCreateBadge();
            // A count of 0 or less hides the badge, though its number is still set.
            badge.setVisible(count > 0);
            badge.setVerticalOffset(AppUtils.dp2px(-5.0F));
            badge.setBackgroundColor(Color.RED);
            badge.setBadgeTextColor(Color.WHITE);
            // Three characters cap the display at 99, so an unread count of 150 shows as "99+".
            badge.setMaxCharacterCount(3);
            badge.setNumber(count);
        }
    }

    @Override
    public void onRedDotChanged() {
        refreshBadges();
    }

    /**
     * 按未读数刷新两个标签上的角标
     */
    public void refreshBadges() {
        // Tabs are looked up by position, so the fragment order in setupTabs must match the counts
        // read here.
        int sysCount = RedDotManager.getInstance().getUnreadCount(8);
        styleTab(binding.layoutTab.getTabAt(0), sysCount);

        int commentCount = RedDotManager.getInstance().getUnreadCount(9);
        styleTab(binding.layoutTab.getTabAt(1), commentCount);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RedDotManager.getInstance().removeListener(this);
    }
}
