/*
 * Hosts the home screen: a header with title bar, search box, download icon and a row of tab
 * titles above a ViewPager of tab pages. Titles and pages come from two lists built in the same
 * order, four each for the whitelisted setup and five otherwise, so title i always selects page i.
 * The selected index lives in selectedTab and is mirrored into the arguments under KEY_TAB_INDEX.
 * Scroll offsets passed to updateScrollFade fade the header from transparent to solid over
 * headerBottom, which syncTabMargins measures after layout.
 */
package app.ui.detailtabs;

import app.ui.binding.HomeMainBinding;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.ixtero.android.R;
import com.ixtero.android.common.download.DownloadDialogs;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui.widget.topnavigation.TopNavigationLayout;
import com.ixtero.android.ui.widget.topnavigation.TopNavigationTextView;

import app.presenter.AppInstallPresenter;

import adapter.TabPagerAdapter;

import app.common.AppConfig;
import app.common.AppConfig2;
import app.common.AppRouter;
import app.common.RedDotManager;

import app.common.AppConfig2;
import app.util.AppUtils;
import b6.DownloadTask;
import app.math.MathUtils;
import app.navigation.NavigationItem;
import mvp.BaseFragment;
import app.util.HeaderAnimator;
import app.util.Scrollable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment2 extends BaseFragment<AppInstallPresenter> implements AppInstallPresenter.AppInstallView, RedDotManager.RedDotListener, View.OnClickListener, Scrollable {
    /**
     * Bottom of the title bar, static and written after layout by syncTabMargins; it stays 0 until
     * then, and updateScrollFade divides by 1 in that case.
     */
    public static int headerBottom;

    private int selectedTab = 0;
    private HeaderAnimator headerAnimator;
    private HomeMainBinding binding;

    private final ArgbEvaluator colorEvaluator = new ArgbEvaluator();
    private final GradientDrawable titleBarShape = new GradientDrawable();

    private Drawable transparentBackground;
    private Drawable titleBarDivider;
    /**
     * Whichever of the two title-bar backgrounds the last fade chose, so highlightTab can restore
     * it when tab 0 is shown again.
     */
    private Drawable currentBackground;

    private int titleColor;
    private int hintColor;
    private int bgColor;
    /**
     * Last offset passed to updateScrollFade, replayed by highlightTab when tab 0 is selected.
     */
    private int scrollY;

    /**
     * Shows the number of download tasks by the download icon, or hides it when there are none.
     * The first time tasks exist while the stored flag is 0, the host MainActivity switches to its
     * tab 4 and the flag becomes 1. That switch then does not repeat while the flag stays set.
     */
    private void updateDownloadNumber() {
        ArrayList<DownloadTask> tasks = DownloadDialogs.getTasks();
        if (tasks != null && tasks.size() > 0) {
            this.binding.downloadNumText.setVisibility(View.VISIBLE);
            this.binding.downloadNumText.setText(String.valueOf(tasks.size()));

            if (AppConfig2.getInstance().getDownloadMineRedDot() == 0) {
                ((MainActivity) getActivity()).switchTab(4, true);
                AppConfig2.getInstance().setDownloadMineRedDot(1);
            }
        } else {
            this.binding.downloadNumText.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first TopNavigationLayout child, the new-games title, carries the bubble; it shows
     * while red dot 6 has news, and the loop stops there.
     */
    private void updateNavBubble() {
        int childCount = binding.indicatorLayout.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = binding.indicatorLayout.getChildAt(i);
            if (child instanceof TopNavigationLayout) {
                ((NavigationItem) child).setBubbleVisibility(RedDotManager.getInstance().hasNewRedDot(6) ? View.VISIBLE : View.GONE);
                return;
            }
        }
    }

    /**
     * Titles are built in the same order as createTabFragments, because a tap on title i moves the
     * pager to page i. Existing children are removed first, so a second call rebuilds the row
     * instead of appending to it.
     */
    private void buildNavigation(LinearLayout navContainer) {
        List<NavigationItem> navItems = new ArrayList();

        if (AppConfig.getInstance().isWhitelistedGame()) {
            navItems.add((new TopNavigationTextView(navContainer.getContext())).setTitle("推荐"));
            navItems.add((new TopNavigationLayout(navContainer.getContext())).setTitle("新游"));
            navItems.add((new TopNavigationTextView(navContainer.getContext())).setTitle("排行榜"));
            navItems.add((new TopNavigationTextView(navContainer.getContext())).setTitle("0.1折"));
        } else {
            navItems.add((new TopNavigationTextView(navContainer.getContext())).setTitle("推荐"));
            navItems.add((new TopNavigationTextView(navContainer.getContext())).setTitle("常规"));
            navItems.add((new TopNavigationTextView(navContainer.getContext())).setTitle("BT版"));
            navItems.add((new TopNavigationTextView(navContainer.getContext())).setTitle("在线玩"));
            navItems.add((new TopNavigationLayout(navContainer.getContext())).setTitle("新游"));
        }

        if (navContainer.getChildCount() > 0) {
            navContainer.removeAllViews();
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = 17;

        int navCount = navItems.size();
        for (int i = 0; i < navCount; ++i) {
            NavigationItem navItem = navItems.get(i);
            View navView = navItem.getView();
            int finalI = i;
            navView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index is checked against the adapter, so a title without a page does
                    // nothing; tapping the new-games title also marks red dot 6 as read.
                    if (binding.viewPager.getAdapter() != null && finalI < binding.viewPager.getAdapter().getCount()) {
                        binding.viewPager.setCurrentItem(finalI, false);
                        if (navView instanceof TopNavigationLayout) {
                            RedDotManager.getInstance().markRedDotRead(6);
                        }
                    } 
                }
            });
            navContainer.addView(navView, layoutParams);
        } 
    }

    /**
     * Page order must match buildNavigation; the whitelisted set ends with a typed list created
     * with type 0 and mainCmd 10110.
     */
    private List<Fragment> createTabFragments() {
        List<Fragment> fragments = new ArrayList();
        if (AppConfig.getInstance().isWhitelistedGame()) {
            fragments.add(HomeFragment.newInstance());
            fragments.add(NewGameFragment.newInstance());
            fragments.add(TypedGameListFragment.newInstance());
            fragments.add(TypedGameListFragment.newInstanceWithArgs(0, 10110));
        } else {
            fragments.add(HomeFragment.newInstance());
            fragments.add(ProductFragment.newInstance());
            fragments.add(ServiceFragment.newInstance());
            fragments.add(CategoryListFragment.newInstance());
            fragments.add(NewGameFragment.newInstance());
        }

        return fragments;
    }

    private void syncTabMargins() {
        // Posted so the bottoms are read after the header has been laid out. Each page gets a top
        // margin through a reflective call to its public setMarinTop(int). HomeFragment gets one
        // only in the whitelisted setup, taken from the header layout's bottom in a further post.
        // Every other page gets the bottom of the title row. A page without that method throws
        // NoSuchMethodException, which is caught and printed, so that page is skipped.
        this.binding.headerLayout.post(new Runnable() {
            @Override
            public void run() {
                headerAnimator.bind(binding);
                headerBottom = binding.titleBarLayout.getBottom();
                final int marginTop = binding.indicatorLayout.getBottom();
                if (binding.viewPager.getAdapter() instanceof TabPagerAdapter) {
                    int fragmentCount = binding.viewPager.getAdapter().getCount();
                    for (int i = 0; i < fragmentCount; ++i) {
                        final Fragment fragment = ((TabPagerAdapter) binding.viewPager.getAdapter()).getItem(i);
                        // Each tab is told the header height through its setMarinTop method
                        if (fragment instanceof HomeFragment) {
                            if (AppConfig.getInstance().isWhitelistedGame()) {
                                binding.headerLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Method m = fragment.getClass().getMethod("setMarinTop", Integer.TYPE);
                                            m.setAccessible(true);
                                            m.invoke(fragment, binding.headerLayout.getBottom());
                                        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } else {
                            try {
                                Method m = fragment.getClass().getMethod("setMarinTop", Integer.TYPE);
                                m.setAccessible(true);
                                m.invoke(fragment, marginTop);
                            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            }
        });
    }

    public static HomeFragment2 newInstance() {
        return new HomeFragment2();
    }

    private void updateTabState() {
        this.highlightTab(this.selectedTab);
        this.binding.headerLayout.setVisibility(this.selectedTab == 0 ? View.VISIBLE : View.GONE);
    }

    private void applyStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    /**
     * Only children implementing NavigationItem are tinted, so other views in the row keep their
     * colours.
     */
    private void tintNavigationText(LinearLayout navContainer, @ColorInt int color) {
        int childCount = navContainer.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = navContainer.getChildAt(i);
            if (child instanceof NavigationItem) {
                ((NavigationItem) child).setTextColor(color);
            }
        }
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args != null) {
            this.selectedTab = args.getInt("KEY_TAB_INDEX", 0);
        }

        if (this.binding != null) {
            this.binding.viewPager.setCurrentItem(this.selectedTab, false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Colours and drawables are loaded before selectTab, because highlightTab on tab 0 runs
        // updateScrollFade, which uses them. The search box starts as a 30 dp pill filled with
        // colour 0, fully transparent.
        super.onViewCreated(view, savedInstanceState);
        this.applyStatusBar();
        this.titleColor = this.getResources().getColor(R.color.common_w1);
        this.hintColor = this.getResources().getColor(R.color.common_w3);
        this.bgColor = this.getResources().getColor(R.color.view_bg);
        this.transparentBackground = this.getResources().getDrawable(R.drawable.app_bg_home_title_bar);
        this.titleBarDivider = this.getResources().getDrawable(R.drawable.app_bg_home_title_bar_divider);
        this.currentBackground = this.transparentBackground;

        this.titleBarShape.setCornerRadius(AppUtils.dp2px(30.0f));
        this.titleBarShape.setColor(0);
        this.binding.searchLayout.setBackground(this.titleBarShape);

        this.buildNavigation(this.binding.indicatorLayout);

        List<Fragment> tabFragments = this.createTabFragments();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this.getChildFragmentManager(), tabFragments, 1);

        this.binding.viewPager.setAdapter(tabPagerAdapter);
        // An offscreen limit of count minus one keeps every page alive, e.g. five pages give a
        // limit of 4.
        this.binding.viewPager.setOffscreenPageLimit(tabFragments.size() - 1);
        this.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectedTab = position;
                // Writing the index into the arguments lets onCreate read the same tab back when
                // the fragment is created again with those arguments.
                if (getArguments() == null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_TAB_INDEX", selectedTab);
                    setArguments(bundle);
                } else {
                    getArguments().putInt("KEY_TAB_INDEX", selectedTab);
                }

                updateTabState();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        this.selectTab(this.selectedTab);
        if (!TextUtils.isEmpty(AppConfig2.searchHint)) {
            this.binding.searchTipText.setText(AppConfig2.searchHint);
        }

        RedDotManager.getInstance().addListener(this);
        this.updateNavBubble();
        this.updateDownloadNumber();
        // The animator must exist before syncTabMargins, whose posted task binds it to the header.
        this.headerAnimator = new HeaderAnimator();
        this.syncTabMargins();

        this.binding.searchLayout.setOnClickListener(this);
        this.binding.downloadIcon.setOnClickListener(this);
    }

    @Override
    protected View createView() {
        this.binding = HomeMainBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public void onAppStateChanged() {
        this.updateDownloadNumber();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            this.selectedTab = this.getArguments().getInt("KEY_TAB_INDEX", 0);
        }

    }

    @Override
    public void onRedDotChanged() {
        updateNavBubble();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_download) {
            AppRouter.openDownloadManager();
        } else if (view.getId() == R.id.layout_search) {
            AppRouter.openSearchApp();
        }

    }

    public int currentTabIndex() {
        // -1 means the view has not been created yet.
        return this.binding != null ? this.binding.viewPager.getCurrentItem() : -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RedDotManager.getInstance().removeListener(this);
    }

    @Override
    public AppInstallPresenter createPresenter() {
        return new AppInstallPresenter(this);
    }

    @Override
    public boolean canScrollUp() {
        if (this.binding != null && this.binding.viewPager.getAdapter() instanceof TabPagerAdapter) {
            TabPagerAdapter adapter = (TabPagerAdapter) this.binding.viewPager.getAdapter();

            int currentPosition = this.binding.viewPager.getCurrentItem();
            return currentPosition >= adapter.getCount() ? false : (adapter.getItem(currentPosition) instanceof Scrollable ? ((Scrollable) adapter.getItem(currentPosition)).canScrollUp() : false);
        } else {
            return false;
        }
    }

    /**
     * The selected title gets 20 dp bold text and the others 18 dp plain. Text colour depends only
     * on whether tab 0 is selected: white for every title on tab 0, common_w1 otherwise. On tab 0,
     * the replayed scroll fade retints the titles again and restores the saved background. Other
     * tabs get a fixed title-bar background, white icons and dark status-bar icons.
     */
    public void highlightTab(int position) {
        if (this.binding == null || position < 0) {
            return;
        }

        int navCount = this.binding.indicatorLayout.getChildCount();
        for (int i = 0; i < navCount; ++i) {
            View navView = this.binding.indicatorLayout.getChildAt(i);
            if (navView instanceof NavigationItem) {
                NavigationItem item = (NavigationItem) navView;
                item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, position == i ? 20 : 18);
                item.setTextColor(this.getResources().getColor(position == 0 ? R.color.common_white : R.color.common_w1));
                item.setFakeBoldText(position == i);
            }
        }
        if (position == 0) {
            this.updateScrollFade(this.scrollY);
            this.binding.titleBarLayout.setBackground(this.currentBackground);
        } else {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
            this.binding.titleBarLayout.setBackground(this.getResources().getDrawable(R.drawable.app_bg_title_bar));
            this.binding.searchIcon.setColorFilter(Color.WHITE);
            this.binding.downloadIcon.setColorFilter(Color.WHITE);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwards hide and show to the page currently shown, so that page can react as if its own
        // visibility had changed.
        if (this.binding.viewPager.getAdapter() instanceof TabPagerAdapter) {
            ((TabPagerAdapter) this.binding.viewPager.getAdapter()).getItem(this.currentTabIndex()).onHiddenChanged(hidden);
        }

    }

    public void selectTab(int position) {
        // Moves the pager only when it shows another position; highlightTab runs in both cases.
        if (this.binding == null) {
            return;
        }

        if (position != this.currentTabIndex()) {
            this.binding.viewPager.setCurrentItem(position, false);
        }
        this.highlightTab(position);
    }

    /**
     * The fraction is scrollY over headerBottom, clamped to 0..1, and fixed at 1 in the
     * whitelisted setup. With headerBottom 200 and scrollY 50 it is 0.25. The white backdrop is
     * then at quarter alpha, and the search box is a quarter of the way from transparent to
     * bgColor. Status-bar icons stay light up to 0.5. At scrollY 200 or more it reaches 1,
     * switching to the divider background and a solid search box.
     */
    public void updateScrollFade(int scrollY) {
        this.scrollY = scrollY;
        float fraction = MathUtils.clamp((float) scrollY * 1.0F / (float) (headerBottom == 0 ? 1 : headerBottom), 0.0F, 1.0F);
        if (AppConfig.getInstance().isWhitelistedGame()) {
            fraction = 1.0F;
        }

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(fraction > 0.5F).init();
        this.binding.whiteBgView.setAlpha(fraction);
        if (fraction >= 1.0F) {
            this.currentBackground = this.titleBarDivider;
            this.titleBarShape.setColor(this.bgColor);
        } else {
            this.currentBackground = this.transparentBackground;
            @ColorInt int animatedColor = (Integer) this.colorEvaluator.evaluate(fraction, 0, this.bgColor);
            this.titleBarShape.setColor(animatedColor);
        }

        // Identity check, so the background is set again only when the chosen drawable actually
        // changes.
        if (this.binding.titleBarLayout.getBackground() != this.currentBackground) {
            this.binding.titleBarLayout.setBackground(this.currentBackground);
        }

        this.binding.searchLayout.setBackground(this.titleBarShape);
        // Start colour -1 is opaque white, so titles and icons go from white at the top to
        // titleColor, and the hint goes from white to hintColor.
        @ColorInt int navTextColor = (Integer) this.colorEvaluator.evaluate(fraction, -1, this.titleColor);
        this.tintNavigationText(this.binding.indicatorLayout, navTextColor);
        this.binding.searchIcon.setColorFilter(navTextColor);
        this.binding.downloadIcon.setColorFilter(navTextColor);
        @ColorInt int hintTextColor = (Integer) this.colorEvaluator.evaluate(fraction, -1, this.hintColor);
        this.binding.searchTipText.setTextColor(hintTextColor);
    }
}
