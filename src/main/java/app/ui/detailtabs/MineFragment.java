/*
 * Builds the account tab: a header with avatar, name and balance, four count tabs, a service grid
 * filled from server data, and a fixed grid of four local entries. onViewCreated wires the views
 * and then asks MinePresenter for mine info and config. The presenter answers through
 * showMineInfo, which fills the counts, replaces the service grid and reapplies the unread badge.
 * Login data comes from LoginState, and a logged-out user gets zeroed counts and placeholder
 * artwork. RedDotManager is listened to from onViewCreated until onDestroyView, so the badge on
 * module 7 follows unread changes.
 */
package app.ui.detailtabs;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ui.binding.HomeMineBinding;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.data.entity.BrandInfo;
import com.ixtero.android.data.entity.EntranceInfo;
import com.ixtero.android.data.entity.JumpInfo;
import com.ixtero.android.data.entity.MineInfo;
import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.android.ui.activity.MainActivity;

import adapter.EntranceAdapter;
import adapter.EntranceIconAdapter;

import app.common.AppConfig;
import app.common.AppRouter;
import app.common.RedDotManager;
import app.presenter.MinePresenter;
import app.util.AppUtils;

import app.common.AppConfig2;
import account.LoginState;

import mvp.BaseFragment;

import api.ApiUrls;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment<MinePresenter>
        implements MinePresenter.MineView, RedDotManager.RedDotListener, View.OnClickListener {

    private HomeMineBinding binding;
    /**
     * Service grid filled from showMineInfo. Its item clicks go through the login check in
     * onEntranceClick, and its module 7 entry holds the unread badge.
     */
    private EntranceAdapter serviceAdapter;
    /**
     * Fixed grid filled once by loadMineEntrances. Its clicks are routed by jump type with no
     * login check.
     */
    private EntranceIconAdapter entranceAdapter;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    private void setupStatusBar() {
        com.gyf.immersionbar.ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBar(binding.layoutHeader)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Used for the grey rounded placeholder behind the avatar when no logged-out avatar is
     * configured; radius is in pixels.
     */
    private GradientDrawable createRoundedDrawable(int color, float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(radius);
        d.setColor(color);
        return d;
    }

    // The service entry with module id 7 carries the unread badge.
    private void refreshUnreadBadge() {
        // Returns quietly until the service adapter exists and holds items, so calls made before
        // the first successful showMineInfo change nothing.
        if (serviceAdapter == null || serviceAdapter.getItems() == null ||
                serviceAdapter.getItems().size() <= 0) return;
        int count = RedDotManager.getInstance().getUnreadCount(7);
        EntranceInfo info = serviceAdapter.getItemById(String.valueOf(7));
        if (info == null) return;
        if (count > 0) {
            // Counts above 99 are capped for display: 120 shows "99+" and 5 shows "5". Zero or
            // less clears the badge with null.
            info.setUnReadNum(count > 99 ? "99+" : String.valueOf(count));
        } else {
            info.setUnReadNum(null);
        }
        // Only the changed cell is rebound, found by its index in the adapter's item list.
        serviceAdapter.notifyItemChanged(serviceAdapter.getItems().indexOf(info));
    }

    private void updateUserHeader() {
        // Used at startup, on user info changes, and as the fallback when mineInfo carries no user
        // block.
        if (LoginState.isLoggedIn()) {
            // An empty nickname falls back to the account username.
            String name = TextUtils.isEmpty(LoginState.getNickName())
                    ? LoginState.getUsername() : LoginState.getNickName();
            binding.tvNickname.setText(name);
            com.bumptech.glide.Glide.with(this)
                    .asBitmap().load(LoginState.getHeadUrl()).circleCrop()
                    .into(binding.ivHead);
            binding.tvMoney.setText(LoginState.getMoney());
            binding.btnEdit.setVisibility(View.VISIBLE);
        } else {
            binding.tvNickname.setText("立即登录，畅玩全站");
            BrandInfo brand = AppConfig2.brandInfo;
            if (brand != null && !TextUtils.isEmpty(brand.getUnLoginAvatar())) {
                com.bumptech.glide.Glide.with(this)
                        .load(AppConfig2.brandInfo.getUnLoginAvatar())
                        .into(binding.ivHead);
            } else {
                // Clearing Glide first stops an earlier or pending avatar load from drawing over
                // the grey placeholder.
                com.bumptech.glide.Glide.with(this).clear(binding.ivHead);
                binding.ivHead.setBackground(createRoundedDrawable(
                        Color.parseColor("#f4f4f4"), AppUtils.dp2px(22)));
            }
            // The logged-out state resets every counter to "0", so values from a previous session
            // are not left on screen.
            binding.tvMoney.setText("0");
            binding.btnEdit.setVisibility(View.GONE);
            binding.tvCouponNum.setText("0");
            binding.tvGiftNum.setText("0");
            binding.tvReserveNum.setText("0");
            binding.tvFavorNum.setText("0");
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                // Hides the red dot on main tab index 4. getActivity may return null while
                // detached, hence the check.
                mainActivity.setTabRedDotVisible(4, false);
            }
        }
    }

    private void loadMineEntrances() {
        List<EntranceInfo> entrances = new ArrayList<>();

        EntranceInfo contactUs = new EntranceInfo();
        // The first entry's label depends on whether AppConfig reports a whitelisted game.
        String contactLabel = AppConfig.getInstance().isWhitelistedGame()
                ? "联系客服" : "联系我们";
        contactUs.setTitle(contactLabel);
        contactUs.setDefaultDrawableId(R.drawable.app_ic_mine_contact_us);
        JumpInfo cj = new JumpInfo();
        // Types 401 to 404 are matched by the switch in setupRecyclerViews, which opens fixed
        // destinations for them instead of calling handleJump.
        cj.setType(401);
        contactUs.setActobj(cj);

        EntranceInfo disclaimer = new EntranceInfo();
        disclaimer.setTitle("免责声明");
        disclaimer.setDefaultDrawableId(R.drawable.app_ic_mine_note);
        JumpInfo dj = new JumpInfo();
        dj.setType(402);
        disclaimer.setActobj(dj);

        EntranceInfo aboutUs = new EntranceInfo();
        aboutUs.setTitle("关于我们");
        aboutUs.setDefaultDrawableId(R.drawable.app_ic_mine_about_us);
        JumpInfo aj = new JumpInfo();
        aj.setType(403);
        aboutUs.setActobj(aj);

        EntranceInfo feedback = new EntranceInfo();
        feedback.setTitle("问题反馈");
        feedback.setDefaultDrawableId(R.drawable.app_ic_mine_feedback);
        JumpInfo fj = new JumpInfo();
        fj.setType(404);
        feedback.setActobj(fj);

        entrances.add(contactUs);
        entrances.add(disclaimer);
        entrances.add(aboutUs);
        entrances.add(feedback);

        entranceAdapter.addItems(entrances);
    }

    private void setupRecyclerViews() {
        // Four columns per row. With nested scrolling off, the grid does not run its own nested
        // scroll inside the scrolling page.
        binding.rvMyServer.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.rvMyServer.setNestedScrollingEnabled(false);
        binding.rvMyServer.setHasFixedSize(false);
        serviceAdapter = new EntranceAdapter();
        binding.rvMyServer.setAdapter(serviceAdapter);
        // Service items pass through the login gate in onEntranceClick before jumping.
        serviceAdapter.setItemClickListener((position, item) -> onEntranceClick(position, item));

        binding.rvOtherServer.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.rvOtherServer.setNestedScrollingEnabled(false);
        binding.rvOtherServer.setHasFixedSize(false);
        entranceAdapter = new EntranceIconAdapter();
        binding.rvOtherServer.setAdapter(entranceAdapter);
        entranceAdapter.setItemClickListener(new BaseRecyclerAdapter.ItemListener<EntranceInfo>() {
            @Override
            public void onItem(int position, EntranceInfo item) {
                if (item == null || item.getActobj() == null) return;
                // The four local jump types open fixed destinations; any other type falls back to
                // AppRouter.handleJump.
                switch (item.getActobj().getType()) {
                    case 401:
                        AppRouter.openServiceCenter();
                        break;
                    case 402:
                        AppRouter.openWebPageByUrl(ApiUrls.getDisclaimerUrl());
                        break;
                    case 403:
                        AppRouter.openWebPageByUrl(ApiUrls.getAboutUsUrl());
                        break;
                    case 404:
                        AppRouter.openFeedback();
                        break;
                    default:
                        AppRouter.handleJump(item.getActobj());
                        break;
                }
            }
        });
    }

    private void onEntranceClick(int itemType, EntranceInfo info) {
        if (info == null) return;
        // Entries of jump type 305 open without a login.
        boolean isServiceCenter = info.getActobj() != null
                && info.getActobj().getType() == 305;
        // A logged-out user gets a toast and the login screen, and the jump is skipped, unless the
        // entry is of type 305. For example, logged out with type 305 jumps, while any other type
        // goes to login.
        if (!LoginState.isLoggedIn() && !isServiceCenter) {
            showToast("请先登录");
            AppRouter.openLoginOrAccount();
            return;
        }
        // Tapping the module 7 entry marks its red dot read before the jump.
        if (info.getModId() == 7) {
            RedDotManager.getInstance().markRedDotRead(7);
        }
        AppRouter.handleJump(info.getActobj());
    }

    private void setupRefreshAndClicks() {
        binding.refresh.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);
        // Pull-to-refresh reloads both mine info and config; showMineInfo stops the spinner.
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadMineInfo();
                presenter.loadConfig();
            }
        });

        BrandInfo brand = AppConfig2.brandInfo;
        // The coin label comes from the brand config and is blanked when none is set.
        if (brand != null && !TextUtils.isEmpty(brand.getCoinName())) {
            binding.tvCoinName.setText(AppConfig2.brandInfo.getCoinName());
        } else {
            binding.tvCoinName.setText("");
        }

        // All header and tab clicks are routed by view id in onClick.
        binding.ivHead.setOnClickListener(this);
        binding.tvNickname.setOnClickListener(this);
        binding.btnEdit.setOnClickListener(this);
        binding.llTabCoupon.setOnClickListener(this);
        binding.llTabGift.setOnClickListener(this);
        binding.llTabReserve.setOnClickListener(this);
        binding.llTabFavor.setOnClickListener(this);
        binding.llJzCoin.setOnClickListener(this);
        binding.tvCoinDetail.setOnClickListener(this);
    }

    @Override
    protected View createView() {
        binding = HomeMineBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected MinePresenter createPresenter() {
        // The presenter receives this fragment as its MineView.
        return new MinePresenter(this);
    }

    @Override
    public void showMineInfo(MineInfo mineInfo) {
        // The presenter answers asynchronously, so a response that arrives after the activity is
        // gone or finishing, or the fragment is detached, is dropped before it touches the views.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) return;
        // The spinner is stopped before the null check, so a null result still ends the refresh.
        binding.refresh.setRefreshing(false);
        if (mineInfo == null) return;

        UserInfo userInfo = mineInfo.getUserInfo();
        if (userInfo != null) {
            String name = TextUtils.isEmpty(userInfo.getNickName())
                    ? userInfo.getUserName() : userInfo.getNickName();
            binding.tvNickname.setText(name);
            com.bumptech.glide.Glide.with(this)
                    .asBitmap().load(userInfo.getUserHeadUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(binding.ivHead);
            // The balance still comes from LoginState, not from mineInfo.
            binding.tvMoney.setText(LoginState.getMoney());
        } else {
            // With no user block, the header is rebuilt from LoginState, which also covers the
            // logged-out layout.
            updateUserHeader();
        }

        binding.tvCouponNum.setText(String.valueOf(mineInfo.getCouponNum()));
        binding.tvGiftNum.setText(String.valueOf(mineInfo.getGiftNum()));
        binding.tvReserveNum.setText(String.valueOf(mineInfo.getWarmNum()));
        binding.tvFavorNum.setText(String.valueOf(mineInfo.getFavoriteNum()));

        // A null or empty service list leaves the grid as it was rather than clearing it.
        if (mineInfo.getMyServiceList() != null && mineInfo.getMyServiceList().size() > 0) {
            serviceAdapter.clearItems();
            serviceAdapter.addItems(mineInfo.getMyServiceList());
            serviceAdapter.notifyDataSetChanged();
            // The new items replace the ones that held the badge, so the badge is reapplied to the
            // new module 7 entry.
            refreshUnreadBadge();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupStatusBar();
        // Registered here and removed in onDestroyView, so callbacks stop once the view is gone.
        RedDotManager.getInstance().addListener(this);
        refreshUnreadBadge();
        setupRefreshAndClicks();
        setupRecyclerViews();
        updateUserHeader();
        // Must follow setupRecyclerViews, which creates the entranceAdapter this call adds to.
        loadMineEntrances();
        // The same two requests run again on pull-to-refresh.
        presenter.loadMineInfo();
        presenter.loadConfig();
    }

    @Override
    public void onUserInfoChanged() {
        // Same guard as in showMineInfo, because the change can be reported while the fragment is
        // not usable.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) return;
        updateUserHeader();
    }

    @Override
    public void onRedDotChanged() {
        // Runs on any red dot change but only updates the module 7 service entry.
        refreshUnreadBadge();
    }

    /** Paired with the addListener in onViewCreated. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RedDotManager.getInstance().removeListener(this);
    }

    @Override
    protected int getLayoutResId() { return R.layout.app_fragment_home_mine; }

    @Override
    public void onClick(View v) {
        // The three header views share one destination; view ids not listed are ignored.
        switch (v.getId()) {
            case R.id.iv_head:
            case R.id.tv_nickname:
            case R.id.btn_edit:
                AppRouter.openUserInfo();
                break;
            case R.id.ll_tab_reserve:
                AppRouter.openMySubscribeGames();
                break;
            case R.id.ll_tab_gift:
                AppRouter.openMyGifts();
                break;
            case R.id.ll_tab_coupon:
                AppRouter.openMyCoupons(0);
                break;
            case R.id.ll_tab_favor:
                AppRouter.openMyFavorGames();
                break;
            case R.id.ll_jz_coin:
                AppRouter.openCharge();
                break;
            case R.id.tv_coin_detail:
                AppRouter.openChargeDetail();
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar style is reapplied each time the tab becomes visible, because the status
        // bar is shared with the other tabs.
        if (!hidden) {
            setupStatusBar();
        }
        // When logged in, mine info is reloaded on every visibility change, on hiding as well as
        // showing.
        if (LoginState.isLoggedIn()) {
            presenter.loadMineInfo();
        }
    }
}
