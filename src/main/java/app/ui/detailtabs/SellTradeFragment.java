/*
 * Lists trade goods for sale below a collapsing header that holds three sort options and a price
 * direction toggle; BaseListFragment manages the list. selectedOption holds the view id of the
 * chosen option and priceAscending holds the direction. getSortType and getSortOrder turn these
 * into the numbers the presenter's view interface asks for. Changing the option or flipping the
 * direction shows the spinner and calls presenter.refresh, and onRefreshSuccess scrolls back to
 * the top before the base class shows the new page. The buttons for own trades and selling check
 * LoginState first.
 */
package app.ui.detailtabs;

import app.ui.binding.HomeMarketBinding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.GoodsInfo;

import adapter.GoodsInfoAdapter;

import app.common.AppRouter;
import app.presenter.GoodsListPresenter3;
import app.util.AppUtils;

import util.ToastUtils;

import app.common.AppConfig;
import account.LoginState;

public class SellTradeFragment extends BaseListFragment<GoodsListPresenter3, GoodsInfo>
        implements GoodsListPresenter3.GoodsListView, View.OnClickListener {

    private HomeMarketBinding binding;
    /**
     * View id of the current sort option; 0 means none is chosen yet.
     */
    private int selectedOption;
    /**
     * Starts false, which getSortOrder reports as order 2.
     */
    private boolean priceAscending;

    public static SellTradeFragment newInstance() {
        return new SellTradeFragment();
    }

    private void setupStatusBar() {
        com.gyf.immersionbar.ImmersionBar.with(this)
                .titleBar(binding.titleBar.getRoot())
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * setCornerRadius takes pixels, and callers pass dp2px results.
     */
    private Drawable createRoundedDrawable(int color, int radiusDp) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(radiusDp);
        d.setColor(color);
        return d;
    }

    private Drawable createCornerDrawable(int color, int topLeft, int topRight,
                                           int bottomRight, int bottomLeft) {
        GradientDrawable d = new GradientDrawable();
        // GradientDrawable takes an x and a y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left, so each value appears twice.
        d.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        d.setColor(color);
        return d;
    }

    private void setupHeaderViews() {
        if (binding == null) return;
        binding.titleBar.tvTitlebarName.setText("角色交易");
        binding.titleBar.tvTitlebarName.setVisibility(View.VISIBLE);
        binding.titleBar.tvTitleTextBtn.setText("我要出售");
        binding.titleBar.tvTitleTextBtn.setVisibility(View.VISIBLE);

        binding.tradeDescriptionText.setBackground(
                createRoundedDrawable(Color.parseColor("#FFEFAC"), AppUtils.dp2px(4)));
        binding.myTradeText.setBackground(
                createRoundedDrawable(Color.parseColor("#FFEFAC"), AppUtils.dp2px(4)));
        // Rounds only the top corners, by 6dp, so the filter bar meets the list below with a
        // square edge.
        binding.filtrateLayout.setBackground(
                createCornerDrawable(getResources().getColor(R.color.common_white),
                        AppUtils.dp2px(6), AppUtils.dp2px(6), 0, 0));
        binding.indicatorView.setBackground(
                createRoundedDrawable(getResources().getColor(R.color.title_bar_bottom), AppUtils.dp2px(1.5f)));

        binding.refreshLayout.setProgressViewOffset(false, 0, 250);
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is enabled only with the app bar fully expanded, so it does not
                // compete with expanding a collapsed header.
                binding.refreshLayout.setEnabled(verticalOffset == 0);
                // True once the header has collapsed by its whole range. With a range of 300, an
                // offset of -300 gives the indicator row a white background, and -150 gives it
                // none.
                boolean isScrollDown = Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
                binding.indicatorLayout.setBackground(
                        isScrollDown ? new ColorDrawable(getResources().getColor(R.color.common_white)) : null);
                binding.indicatorLayout.setBackground(
                        isScrollDown ? new ColorDrawable(getResources().getColor(R.color.common_white)) : null);
            }
        });
    }

    @Override
    public int getSortType() {
        // Cost-performance maps to 1, release to 2 and price to 3. The unset value 0 or any other
        // id falls back to 1.
        if (selectedOption == R.id.tv_cost_perf_option) return 1;
        if (selectedOption == R.id.tv_release_option) return 2;
        if (selectedOption == R.id.tv_price_option) return 3;
        return 1;
    }

    @Override
    public int getSortOrder() {
        // The direction is reported for every sort type, not only price, since it ignores
        // selectedOption.
        return priceAscending ? 1 : 2;
    }

    @Override
    protected View createView() {
        binding = HomeMarketBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected GoodsListPresenter3 createPresenter() {
        return new GoodsListPresenter3(this);
    }

    @Override
    protected GoodsInfoAdapter createAdapter() {
        return new GoodsInfoAdapter();
    }

    @Override
    public void onItemClick(int itemType, GoodsInfo goodsInfo) {
        if (goodsInfo != null) {
            AppRouter.openTradeDetail(goodsInfo.getId());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setupStatusBar();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupStatusBar();
        setupHeaderViews();
        // Reset to 0 so the repeat guard in selectSortOption does not skip the default when the
        // view is recreated while the field still holds that id.
        selectedOption = 0;
        // Marks the default option without calling presenter.refresh.
        selectSortOption(R.id.tv_cost_perf_option);

        binding.tradeDescriptionText.setOnClickListener(this);
        binding.myTradeText.setOnClickListener(this);
        binding.costPerfOption.setOnClickListener(this);
        binding.releaseOption.setOnClickListener(this);
        binding.priceOption.setOnClickListener(this);
        binding.searchLayout.setOnClickListener(this);
        binding.priceSwitchIcon.setOnClickListener(this);
        binding.titleBar.tvTitleTextBtn.setOnClickListener(this);
    }

    @Override
    public String getEmptyText() {
        return "暂无角色出售";
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<GoodsInfo> goodsInfoCommonListInfo, boolean hasMore) {
        if (binding != null) {
            // Scrolls to the top before the base class takes the new page, so a re-sorted list
            // starts from its first item.
            binding.recyclerView.scrollToPosition(0);
        }
        super.onRefreshSuccess(goodsInfoCommonListInfo, hasMore);
    }

    // Anchors the indicator to the selected sort option view.
    private void applyHeaderMargin(int viewId) {
        // The indicator moves only when it sits in a ConstraintLayout. Tying both sides to the
        // chosen view and its top to that view's bottom centres it underneath.
        if (binding.indicatorView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) binding.indicatorView.getLayoutParams();
            params.rightToRight = viewId;
            params.leftToLeft = viewId;
            params.topToBottom = viewId;
            binding.indicatorView.setLayoutParams(params);
        }
    }

    private boolean selectSortOption(int viewId) {
        // Returns false on a repeat tap of the current option, so onClick skips a needless
        // refresh.
        if (binding == null || selectedOption == viewId) return false;

        if (viewId == R.id.tv_cost_perf_option) {
            // The chosen option takes the highlight colour, and the other two take the plain
            // colour.
            binding.costPerfOption.setTextColor(getResources().getColor(R.color.title_bar_bottom));
            binding.releaseOption.setTextColor(getResources().getColor(R.color.common_w1));
            binding.priceOption.setTextColor(getResources().getColor(R.color.common_w1));
        } else if (viewId == R.id.tv_release_option) {
            binding.releaseOption.setTextColor(getResources().getColor(R.color.title_bar_bottom));
            binding.costPerfOption.setTextColor(getResources().getColor(R.color.common_w1));
            binding.priceOption.setTextColor(getResources().getColor(R.color.common_w1));
        } else if (viewId == R.id.tv_price_option) {
            binding.priceOption.setTextColor(getResources().getColor(R.color.title_bar_bottom));
            binding.costPerfOption.setTextColor(getResources().getColor(R.color.common_w1));
            binding.releaseOption.setTextColor(getResources().getColor(R.color.common_w1));
        }

        applyHeaderMargin(viewId);
        // Stored after the views change, so the guard above compares against the option actually
        // shown.
        selectedOption = viewId;
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cost_perf_option:
            case R.id.tv_price_option:
            case R.id.tv_release_option:
                // A refresh starts only when the option really changed. The spinner is set by hand
                // because no pull started this refresh.
                if (selectSortOption(v.getId())) {
                    if (binding != null) {
                        binding.refreshLayout.setRefreshing(true);
                    }
                    presenter.refresh();
                }
                break;
            case R.id.tv_trade_description:
                AppRouter.openWebPageByUrl(AppConfig.tradeDescriptionUrl);
                break;
            case R.id.tv_my_trade:
                if (!LoginState.isLoggedIn()) {
                    AppRouter.openLoginOrAccount();
                    ToastUtils.show("请先登录");
                } else {
                    AppRouter.openMyTransHistory();
                }
                break;
            case R.id.iv_price_switch_option:
                // The direction flips only while price sort is active; otherwise the tap is
                // ignored and the label keeps its text.
                if (selectedOption == R.id.tv_price_option && binding != null) {
                    priceAscending = !priceAscending;
                    // Starting from false, the first tap makes the order ascending, and the label
                    // takes the first of the two texts.
                    binding.priceOption.setText(priceAscending ? "价格升序" : "价格降序");
                    binding.refreshLayout.setRefreshing(true);
                    presenter.refresh();
                }
                break;
            case R.id.search_layout:
                AppRouter.openSearchTransGoods();
                break;
            case R.id.tv_title_text_btn:
                // Selling needs a login, as viewing trade history above does.
                if (!LoginState.isLoggedIn()) {
                    AppRouter.openLoginOrAccount();
                    ToastUtils.show("请先登录");
                } else {
                    AppRouter.openChoseSellRole();
                }
                break;
        }
    }
}
