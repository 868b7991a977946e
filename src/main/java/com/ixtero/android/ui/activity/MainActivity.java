package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseActivity;
import com.ixtero.android.data.entity.JumpInfo;

import app.common.AppRouter;
import account.LoginState;
import app.common.PopupQueue;
import app.common.RedDotManager;
import app.common.UpdateHelper;
import app.ui.binding.MainActivityBinding;
import app.ui.detailtabs.GameRankFragment;
import app.ui.detailtabs.HomeFragment2;
import app.ui.detailtabs.MineFragment;
import app.ui.detailtabs.SellTradeFragment;
import app.ui.detailtabs.WelfareFragment;
import app.util.AppUtils;

/**
 * The main screen: the tab fragments over the bottom bar. Tabs: 0 home, 1 game hall, 2 welfare,
 * 3 trade, 4 mine. It reads JUMP_TAB_ID (AppRouter.openMainTab; the other extras go to that tab's
 * arguments) and JUMP_KEY (the splash ad's jump JSON, handed to AppRouter.handleJump). Tab 4 shows
 * a red dot while the Mine tab's messages entry (module 7) has unread items for a logged-in user.
 */
public class MainActivity extends BaseActivity implements RedDotManager.RedDotListener {

    public static final String JUMP_TAB_ID = "JUMP_TAB_ID";
    public static final String JUMP_KEY = "JUMP_KEY";

    private static final int TAB_COUNT = 5;

    private MainActivityBinding binding;
    private final Fragment[] fragments = new Fragment[TAB_COUNT];
    private final TextView[] tabViews = new TextView[TAB_COUNT];
    private final View[] redDots = new View[TAB_COUNT];
    private int currentTab = -1;

    @Override
    protected View createContentView() {
        binding = MainActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildBottomBar();
        if (savedInstanceState != null) {
            // Tabs restored after a recreation are reused, hidden until switchTab shows one.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < TAB_COUNT; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (fragments[i] != null) {
                    ft.hide(fragments[i]);
                }
            }
            ft.commitAllowingStateLoss();
        }
        switchTab(0, false);
        handleIntent(getIntent());
        UpdateHelper.getInstance().checkUpdate(true);
        PopupQueue.getInstance().start(false);
        RedDotManager.getInstance().addListener(this);
        RedDotManager.getInstance().fetchRedDotInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RedDotManager.getInstance().removeListener(this);
    }

    @Override
    public void onRedDotChanged() {
        setTabRedDotVisible(4, LoginState.isLoggedIn() && RedDotManager.getInstance().getUnreadCount(7) > 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.hasExtra(JUMP_TAB_ID)) {
            int tab = intent.getIntExtra(JUMP_TAB_ID, 0);
            Bundle extras = intent.getExtras();
            if (extras != null) {
                extras.remove(JUMP_TAB_ID);
            }
            if (tab >= 0 && tab < TAB_COUNT && extras != null && !extras.isEmpty()) {
                Fragment fragment = fragments[tab];
                if (fragment == null) {
                    fragment = createTabFragment(tab);
                    fragments[tab] = fragment;
                }
                if (fragment.getArguments() != null) {
                    fragment.getArguments().putAll(extras);
                } else {
                    fragment.setArguments(extras);
                }
            }
            switchTab(tab, false);
        }
        String jumpData = intent.getStringExtra(JUMP_KEY);
        if (!TextUtils.isEmpty(jumpData)) {
            intent.removeExtra(JUMP_KEY);
            JumpInfo jumpInfo = null;
            try {
                jumpInfo = JumpInfo.objectFromData(jumpData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppRouter.handleJump(jumpInfo);
        }
    }

    private void buildBottomBar() {
        String[] titles = getResources().getStringArray(R.array.main_tab_titles);
        LinearLayout bar = binding.bottomBar;
        bar.removeAllViews();
        int dotSize = AppUtils.dp2px(6);
        for (int i = 0; i < TAB_COUNT; i++) {
            FrameLayout item = new FrameLayout(this);
            TextView title = new TextView(this);
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            int pad = AppUtils.dp2px(12);
            title.setPadding(0, pad, 0, pad);
            item.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            View dot = new View(this);
            dot.setBackgroundColor(0xFFFF3B30);
            dot.setVisibility(View.GONE);
            FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END);
            dotParams.topMargin = dotSize;
            dotParams.rightMargin = dotSize * 2;
            item.addView(dot, dotParams);
            final int tab = i;
            item.setOnClickListener(v -> switchTab(tab, false));
            bar.addView(item, new LinearLayout.LayoutParams(0, -2, 1));
            tabViews[i] = title;
            redDots[i] = dot;
        }
    }

    private Fragment createTabFragment(int tab) {
        switch (tab) {
            case 1:
                return GameRankFragment.newInstance();
            case 2:
                return WelfareFragment.newInstance();
            case 3:
                return SellTradeFragment.newInstance();
            case 4:
                return MineFragment.newInstance();
            default:
                return HomeFragment2.newInstance();
        }
    }

    /**
     * Shows the tab (0..4) and hides the one shown before; the tab fragments stay alive while
     * hidden. With force the tab is shown again even when it already is the current one.
     */
    public void switchTab(int tab, boolean force) {
        if (tab < 0 || tab >= TAB_COUNT || (tab == currentTab && !force)) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (currentTab >= 0 && currentTab != tab && fragments[currentTab] != null) {
            ft.hide(fragments[currentTab]);
        }
        Fragment fragment = fragments[tab];
        if (fragment == null) {
            fragment = createTabFragment(tab);
            fragments[tab] = fragment;
        }
        if (!fragment.isAdded()) {
            ft.add(R.id.main_pager, fragment, "tab" + tab);
        } else {
            ft.show(fragment);
        }
        ft.commitAllowingStateLoss();
        currentTab = tab;
        for (int i = 0; i < TAB_COUNT; i++) {
            tabViews[i].setSelected(i == tab);
            tabViews[i].setTextColor(i == tab ? 0xFFFF6A00 : 0xFF666666);
        }
    }

    public void setTabRedDotVisible(int tab, boolean visible) {
        if (tab >= 0 && tab < TAB_COUNT) {
            redDots[tab].setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
