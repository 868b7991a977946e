/*
 * Builds the game detail screen around three tab fragments that share one container and are shown
 * one at a time. onCreate wires the clicks, adds or recovers the tabs, selects the starting tab
 * and asks GameDetailPresenter for the detail and tags; the presenter then answers through the
 * view methods, each filling one part of the screen. appInfo, set by showDetail, is read by the
 * download button, the download mode and the subscription broadcast. An auto download is requested
 * once, after the first detail arrives.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.common.AppConfig;
import app.common.AppRouter;
import app.dialog.ImageTextDialog;
import app.presenter.GameDetailPresenter;
import app.ui.binding.GameDetailActivityBinding;
import app.ui.binding.TopUpRebateItemBinding;
import app.ui.detailtabs.CommentListFragment;
import app.ui.detailtabs.GameDetailFragment;
import app.ui.detailtabs.RoleSaleListFragment;
import app.util.ImageLoader;
import tools.IntentUtil;
import util.ToastUtils;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.common.download.DownloadDialogs;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.CommentInfo;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.ExclusiveActivityInfo;
import com.ixtero.android.data.entity.GameDetailInfo;
import com.ixtero.android.data.entity.GoodsInfo;
import com.ixtero.android.data.entity.TopUpRebateInfo;
import com.ixtero.android.ui.widget.button.MagicButton;

import app.request.StateConstants;

/**
 * The game detail (AppRouter.openGameDetail*): header, entries to the game's gifts (title icon), coupons,
 * notices, servers, comments, trading and discount report, top-up rebates (leading to the rebate list),
 * exclusive activity and three tabs (0 detail, 1 comments, 2 roles for sale), with favour and the download
 * button at the bottom (a coming game's button subscribes).
 * Extras: key_app_id, key_app_name, key_tab_index, key_auto_download.
 */
public class GameDetailActivity extends BaseTitleActivity<GameDetailPresenter>
        implements GameDetailPresenter.GameDetailView, View.OnClickListener {
    public static final String KEY_APP_ID = "key_app_id";
    public static final String KEY_APP_NAME = "key_app_name";
    public static final String KEY_TAB_INDEX = "key_tab_index";
    public static final String KEY_AUTO_DOWNLOAD = "key_auto_download";

    private GameDetailActivityBinding binding;
    private String appId;
    private String appName;
    /**
     * Holds the current tab once selectTab has run; before that it is the intent's index, which
     * may be out of range.
     */
    private int tabIndex;
    private boolean autoDownload;
    /**
     * Set when showDetail starts the auto download and cleared in onDownloadAccepted, so only that
     * one accepted download shows the tip dialog.
     */
    private boolean autoStarted;
    /**
     * Local copy of the favourite state: loaded from the detail, then flipped on each reported
     * change instead of being reloaded.
     */
    private boolean favored;
    /**
     * Null until showDetail receives a detail that has an app.
     */
    private AppInfo appInfo;
    /**
     * The index order is the tab order (0 detail, 1 comments, 2 roles for sale); the casts of
     * tabs[0] and tabs[1] depend on it.
     */
    private Fragment[] tabs;

    @Override
    protected void readIntentArgs() {
        appId = getIntent().getStringExtra(KEY_APP_ID);
        appName = getIntent().getStringExtra(KEY_APP_NAME);
        tabIndex = getIntent().getIntExtra(KEY_TAB_INDEX, 0);
        autoDownload = getIntent().getBooleanExtra(KEY_AUTO_DOWNLOAD, false);
    }

    @Override
    protected GameDetailPresenter createPresenter() {
        return new GameDetailPresenter(this);
    }

    @Override
    protected View createContentView() {
        binding = GameDetailActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(TextUtils.isEmpty(appName) ? "" : appName);
        binding.tabDetail.setOnClickListener(this);
        binding.tabComment.setOnClickListener(this);
        binding.tabRole.setOnClickListener(this);
        binding.tvFavor.setOnClickListener(this);
        binding.btnDownload.setOnClickListener(this);
        // These entries are found by id rather than through the binding, so each id must exist in
        // the inflated layout.
        for (int id : new int[]{R.id.tv_entry_coupon, R.id.tv_entry_coupon2, R.id.tv_entry_notice, R.id.tv_entry_services,
                R.id.tv_entry_comments, R.id.tv_entry_trading, R.id.tv_entry_report}) {
            findViewById(id).setOnClickListener(this);
        }
        setTitleIconClickListener(R.id.iv_title_gift, v -> AppRouter.openGameGift(appId));
        binding.rebateSection.setOnClickListener(v -> startActivity(new Intent(this, RebateActivity.class)));
        // Fresh fragments are made every time; after recreation the loop below replaces each one
        // with the fragment the manager restored under the same tag.
        tabs = new Fragment[]{GameDetailFragment.newInstance(appId), CommentListFragment.newInstance(appId),
                RoleSaleListFragment.newInstance(appId)};
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                tabs[i] = restored;
            } else {
                // The tags "tab0" to "tab2" are what the restore lookup above searches for.
                ft.add(R.id.fl_content, tabs[i], "tab" + i);
            }
        }
        // commitNow attaches the fragments before selectTab shows and hides them.
        ft.commitNow();
        // An index outside 0..2 falls back to the detail tab, so 5 or -1 opens tab 0.
        selectTab(tabIndex < 0 || tabIndex >= tabs.length ? 0 : tabIndex);
        presenter.loadGameDetail(appId);
        presenter.loadGameTags(appId);
    }

    public int getCurrentTab() {
        return tabIndex;
    }

    /**
     * Shows the chosen fragment and hides the others in one transaction, then marks the matching
     * tab label; the index itself is not range-checked here.
     */
    public void selectTab(int index) {
        tabIndex = index;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i == index) {
                ft.show(tabs[i]);
            } else {
                ft.hide(tabs[i]);
            }
        }
        ft.commitNow();
        markSelectedTab(index);
    }

    private void markSelectedTab(int index) {
        binding.tabDetail.setSelected(index == 0);
        binding.tabComment.setSelected(index == 1);
        binding.tabRole.setSelected(index == 2);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_tab_detail) {
            selectTab(0);
        } else if (id == R.id.tv_tab_comment) {
            selectTab(1);
        } else if (id == R.id.tv_tab_role) {
            selectTab(2);
        } else if (id == R.id.tv_favor) {
            // When logged out, the click leads to login instead of sending a request.
            if (!account.LoginState.isLoggedIn()) {
                ToastUtils.show("请先登录");
                AppRouter.openLoginOrAccount();
                return;
            }
            // Sends 0 to remove the favourite when it is set and 1 to add it; favored flips only
            // when onFavorChanged is called.
            presenter.setFavorite(favored ? 0 : 1, appId);
        } else if (id == R.id.btn_download) {
            // In the plain download state the server is asked first, and the download starts in
            // onDownloadAccepted; in any other state the button handles the click itself.
            if (binding.btnDownload.getState() == MagicButton.STATE_DOWNLOAD) {
                presenter.requestGameDownload(appId);
            } else {
                binding.btnDownload.onClick(v);
            }
        } else if (id == R.id.tv_entry_coupon) {
            AppRouter.openGameCoupon(appId);
        } else if (id == R.id.tv_entry_coupon2) {
            AppRouter.openGameCoupon2(appId);
        } else if (id == R.id.tv_entry_notice) {
            AppRouter.openGameNotice(appId);
        } else if (id == R.id.tv_entry_services) {
            AppRouter.openGameServices(appId);
        } else if (id == R.id.tv_entry_comments) {
            AppRouter.openGameCommentList(appId);
        } else if (id == R.id.tv_entry_trading) {
            AppRouter.openGameTradingList(appId);
        } else if (id == R.id.tv_entry_report) {
            AppRouter.openReportDiscount(appId);
        }
    }

    /** The comment header of the comment tab: write a comment on this game. */
    public void showCommentInput() {
        AppRouter.openSendComment(appId, StateConstants.MODE_ONE, "", "");
    }

    public void setCommentTabCount(int count) {
        // A count of 12 gives the label plus "(12)"; zero or less shows the plain label.
        binding.tabComment.setText(getString(R.string.detail_tab_comment) + (count > 0 ? "(" + count + ")" : ""));
    }

    public void setRoleSaleTabCount(int count) {
        binding.tabRole.setText(getString(R.string.detail_tab_role) + (count > 0 ? "(" + count + ")" : ""));
    }

    public String getSellRoleNotice() {
        return AppConfig.tradeNotice;
    }

    // ---- GameDetailPresenter.GameDetailView ----

    @Override
    public void showLoading() {
    }

    @Override
    public void showDetail(GameDetailInfo data) {
        appInfo = data.getApp();
        // Only the value 1 counts as favourite.
        favored = data.getIsFavor() == 1;
        binding.tvFavor.setText(favored ? R.string.detail_favored : R.string.detail_favor);
        if (appInfo != null) {
            setTitleText(appInfo.getAppName());
            binding.tvAppName.setText(appInfo.getAppName());
            // Shows "class · second class" when a second class name exists, otherwise the class
            // alone.
            binding.tvClass.setText(TextUtils.isEmpty(appInfo.getSecondClassName()) ? appInfo.getClassName()
                    : appInfo.getClassName() + " · " + appInfo.getSecondClassName());
            if (appInfo.getTagList() != null) {
                binding.tagLayout.setTags(appInfo.getTagList(), true);
            }
            ImageLoader.load(this, appInfo.getIcon(), binding.ivIcon);
            // The app is stored on the button before refresh, so the button redraws for this game.
            binding.btnDownload.setTag(appInfo);
            binding.btnDownload.refresh();
        }
        ((GameDetailFragment) tabs[0]).updateDetail(data);
        // One-shot: the flag is cleared before the request, so a later detail load does not
        // download again.
        if (autoDownload) {
            autoDownload = false;
            autoStarted = true;
            presenter.requestGameDownload(appId);
        }
    }

    @Override
    public void showDetailError() {
        ToastUtils.show("游戏详情加载失败");
    }

    @Override
    public void showRebates(CommonListInfo<TopUpRebateInfo> data) {
        // No data or no list counts as zero rebates, which hides the section; three rebates give
        // "充值返利 3 项".
        int n = data == null || data.getList() == null ? 0 : data.getList().size();
        binding.rebateSection.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
        binding.tvRebate.setText(n > 0 ? "充值返利 " + n + " 项" : "");
        // Keeps child 0 and drops the rows from an earlier call before adding new ones, so a
        // reload does not duplicate rows.
        binding.rebateSection.removeViews(1, binding.rebateSection.getChildCount() - 1);
        for (int i = 0; i < n; i++) {
            TopUpRebateInfo rebate = data.getList().get(i);
            // Inflated with attachToRoot true, so each row joins the section straight away; a
            // rebate of 30 shows "30元".
            TopUpRebateItemBinding item = TopUpRebateItemBinding.inflate(getLayoutInflater(), binding.rebateSection, true);
            item.tvName.setText(rebate.getMoney() + "元");
            item.tvContent.setText(rebate.getContent());
        }
    }

    @Override
    public void showRebatesError() {
        binding.rebateSection.setVisibility(View.GONE);
    }

    @Override
    public void showNoActivity() {
        binding.activitySection.setVisibility(View.GONE);
    }

    @Override
    public void showActivity(ExclusiveActivityInfo data) {
        binding.activitySection.setVisibility(View.VISIBLE);
        binding.tvActivity.setText("独家活动");
        binding.activitySection.setOnClickListener(v -> AppRouter.openWelfareListTab(appId, 0));
    }

    @Override
    public void showGoodsError() {
    }

    @Override
    public void showGoods(CommonListInfo<GoodsInfo> data) {
        if (data != null) {
            // The role tab shows the response's total count, not the number of rows returned.
            setRoleSaleTabCount(data.getTotalNum());
        }
    }

    /**
     * GameDetailPresenter calls this when the server ACCEPTED the download request (10102 success):
     * the download is handed to the download manager here. Once the auto download (key_auto_download) has
     * started, the auto-download tip shows the game and leads to the download manager. For a coming game
     * the request was the subscription toggle: the screens hear the new state (APP_ORDER_OR_CANCEL).
     */
    @Override
    public void onDownloadAccepted() {
        // A non-zero mode marks a coming game, so the accepted request was a subscription change.
        // warmUpState is the opposite of the current isOrder: 1 sends 0, anything else sends 1.
        if (getDownloadMode() != 0) {
            IntentUtil.sendBroadcast(new Intent("com.ixtero.android.APP_ORDER_OR_CANCEL")
                    .putExtra("appId", appId).putExtra("warmUpState", appInfo.getIsOrder() == 1 ? 0 : 1));
            return;
        }
        // Read and cleared first so the flag covers only this download; only an auto-started
        // download passes the tip callback, the others pass null.
        boolean auto = autoStarted;
        autoStarted = false;
        DownloadDialogs.startDownload(appInfo, "开始下载", !auto ? null : () -> {
            ImageTextDialog dialog = new ImageTextDialog(this);
            dialog.setData(appInfo.getIcon(), appInfo.getAppName());
            dialog.show();
        });
    }

    @Override
    public void showCommentsError() {
    }

    @Override
    public void showComments(CommonListInfo<CommentInfo> data) {
        if (data != null) {
            setCommentTabCount(data.getTotalNum());
        }
    }

    @Override
    public int getDownloadMode() {
        // 0, the plain download mode, while no detail has loaded.
        return appInfo == null ? 0 : appInfo.getIsWarm();
    }

    @Override
    public void onFavorChanged() {
        // Flipped locally, matching the 0 or 1 that onClick sent.
        favored = !favored;
        binding.tvFavor.setText(favored ? R.string.detail_favored : R.string.detail_favor);
    }

    @Override
    public void showMessage(String msg) {
        binding.tvIntroMsg.setText(msg);
    }

    @Override
    public void onWarmUpStateChanged(String appId, int state) {
        // Broadcasts for other games are ignored; for this game the button redraws from the
        // updated order state.
        if (appInfo != null && TextUtils.equals(appId, this.appId)) {
            appInfo.setIsOrder(state);
            binding.btnDownload.refresh();
        }
    }

    @Override
    public void onCommentSent() {
        // Reloads the comment total for the tab label, then refreshes the comment tab's own list.
        presenter.loadComments(appId);
        ((CommentListFragment) tabs[1]).getPresenter().refresh();
    }

    @Override
    public void onLoginChanged() {
        ((CommentListFragment) tabs[1]).getPresenter().refresh();
    }

    @Override
    public void onAppStateChanged() {
        binding.btnDownload.refresh();
    }
}
