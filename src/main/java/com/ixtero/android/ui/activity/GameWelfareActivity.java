/*
 * Hosts two tabs in a ViewPager, each a fragment built with the same app id from the intent. The
 * start and startWithTab methods build the intent; the tab index extra picks the first page shown.
 * createContentView inflates the binding that initTabs later fills. This means onCreate must call
 * initTabs only after super.onCreate, which relies on that inflation. No presenter is created.
 */
package com.ixtero.android.ui.activity;

import app.ui.binding.TabAndViewPagerActivityBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixtero.android.common.base.BaseTitleActivity;

import app.presenter.WelfareListPresenter;

import adapter.TabPagerAdapter;

import app.ui.detailtabs.ActivityListFragment;
import app.ui.detailtabs.WelfareListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏福利页面
 *
 */
public class GameWelfareActivity
		extends BaseTitleActivity<WelfareListPresenter> {

	private TabAndViewPagerActivityBinding binding;
	private String appId;
	private int tabIndex;

	private void initTabs(){
		ArrayList<String> titleList = new ArrayList<>();
		titleList.add("独家活动");
		titleList.add("返利活动");

		List<Fragment> fragments = new ArrayList<>();
		// Fragment order must match titleList order, since both lists are handed to the same
		// adapter by position.
		fragments.add(ActivityListFragment.newInstance(this.appId));
		fragments.add(WelfareListFragment.newInstance(this.appId));

		TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titleList);
		this.binding.viewPager.setAdapter(pagerAdapter);
		// Linking the tab layout to the pager keeps the selected tab and the page in step in both
		// directions.
		this.binding.layoutTab.setupWithViewPager(this.binding.viewPager);

		// An out-of-range index leaves the first page showing; for example, 2 with two fragments
		// is ignored.
		if (this.tabIndex < fragments.size()) {
			// false switches pages without the scroll animation.
			this.binding.viewPager.setCurrentItem(tabIndex, false);
		}
	}

	public static void start(Context context, String gameId) {
		Intent intent = new Intent(context, GameWelfareActivity.class);
		intent.putExtra("app_id", gameId);
		context.startActivity(intent);
	}

	public static void startWithTab(Context context, String gameId, int tabIndex) {
		Intent intent = new Intent(context, GameWelfareActivity.class);
		intent.putExtra("app_id", gameId);
		intent.putExtra("key_tab_index", tabIndex);
		context.startActivity(intent);
	}

	@Override
	protected View createContentView() {
		this.binding = TabAndViewPagerActivityBinding.inflate(getLayoutInflater());
		return this.binding.getRoot();
	}

	@Override
	protected void readIntentArgs() {
		if (getIntent() != null) {
			this.appId = getIntent().getStringExtra("app_id");
			// Defaults to 0, the first tab, when the extra is absent, as with start().
			this.tabIndex = getIntent().getIntExtra("key_tab_index", 0);
		}
	}

	@Override
	public WelfareListPresenter createPresenter() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText("独家福利");
        // Uses binding, which is set in createContentView, so it must run after super.onCreate.
        initTabs();
	}
}
