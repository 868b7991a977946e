/*
 * Collects a welfare application. The GameWelfareDetailInfo parcelable from the intent decides how
 * the recharge date is picked. Role and server are chosen from a dropdown of roles fetched by
 * WelfareApplyPresenter or typed by hand, and the apply button submits them through the same
 * presenter. onCreate sets up popups, click handlers and the date mode in initPopups, then
 * requests roles. Presenter callbacks fill the popups and match text. The shared fields
 * selectedRole, rechargeDate and the date lists are read later by onClick and submitApply. A
 * successful submit disables the button and closes the screen.
 */
package com.ixtero.android.ui.activity;

import app.ui.binding.WelfareApplyActivityBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.GameWelfareDetailInfo;
import com.ixtero.android.data.entity.RoleInfo;
import com.ixtero.android.data.entity.WelfareApplyDateMultiInfo;
import com.ixtero.android.data.entity.WelfareApplyDateSingleInfo;
import com.ixtero.android.data.entity.WelfareApplyMatchInfo;
import com.ixtero.android.ui.popup.GameDateMultiChoosePop;
import com.ixtero.android.ui.popup.GameDateSingleChoosePop;
import com.ixtero.android.ui.popup.GameRoleChoosePop;
import com.ixtero.android.ui.widget.container.GameDateMultiListView;
import com.ixtero.android.ui.widget.container.GameDateSingleListView;
import com.ixtero.android.ui.widget.container.GameRoleListView;
import com.ixtero.android.ui.widget.popup.basepopup.BasePopupWindow;

import app.presenter.WelfareApplyPresenter;

import util.ToastUtils;

import java.util.List;

import app.common.AppRouter;
import app.common.StateViewHelper;

/**
 * 福利申请页面
 *
 */
public class GameWelfareApplyActivity
        extends BaseTitleActivity<WelfareApplyPresenter>
        implements WelfareApplyPresenter.WelfareApplyView, View.OnClickListener {

    private WelfareApplyActivityBinding binding;
    private StateViewHelper stateHelper;
    private GameWelfareDetailInfo welfareInfo;
	private GameRoleChoosePop rolePop;
    private GameDateSingleChoosePop dateSinglePop;
    private GameDateMultiChoosePop dateMultiPop;

    /**
     * Set only from the role popup; typing names by hand leaves it unchanged, so submit then sends
     * an empty uid.
     */
    private RoleInfo selectedRole;
    /**
     * Holds the date sent to the server: insertYmd for a single day, startTime for a range, or
     * startTime with dashes removed for fixed periods.
     */
    private String rechargeDate;
    private List<RoleInfo> roles;
    /**
     * Only one of singleDates and multiDates is normally fetched, and onClick prefers singleDates
     * when both are filled.
     */
    private List<WelfareApplyDateSingleInfo> singleDates;
    private List<WelfareApplyDateMultiInfo> multiDates;

    private void initPopups() {
        this.stateHelper = new StateViewHelper(this.binding.stateContainer);

        // 初始化角色区服弹出框
        this.rolePop = new GameRoleChoosePop(this);
        this.rolePop.setOnItemClickListener(new GameRoleListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RoleInfo item) {
                rolePop.dismiss();
                selectedRole = item;
                binding.etRoleName.setText(selectedRole.getRoleName());
                binding.etServerName.setText(selectedRole.getServerName());
                if (!TextUtils.isEmpty(selectedRole.getServerName())) {
                    // Moves the cursor to the end of the filled server name so further typing
                    // appends.
                    binding.etServerName.setSelection(selectedRole.getServerName().length());
                }
            }
        });

        // 初始化单日充值日期弹出框
        this.dateSinglePop = new GameDateSingleChoosePop(this);
        this.dateSinglePop.setOnItemClickListener(new GameDateSingleListView.ItemClickListener() {
            @Override
            public void onItemClick(int position, WelfareApplyDateSingleInfo item) {
                dateSinglePop.dismiss();
                rechargeDate = item.getInsertYmd();
                binding.tvRechargeDate.setText(item.getValue());
                binding.tvMatchContent.setText(item.getMatchContent());
                // The apply button is enabled only when the chosen day's state is -1 and disabled
                // for any other value.
                binding.btnApply.setEnabled(item.getState() == -1);
            }
        });

        // 初始化累计充值日期弹出框
        this.dateMultiPop = new GameDateMultiChoosePop(this);
        this.dateMultiPop.setOnItemClickListener(new GameDateMultiListView.ItemClickListener() {
            @Override
            public void onItemClick(int position, WelfareApplyDateMultiInfo item) {
                dateMultiPop.dismiss();
                rechargeDate = item.getStartTime();
                binding.tvRechargeDate.setText(item.getTitle());

                // welfareInfo is non-null here, because multi dates are fetched only when it is
                // set; the match text arrives later in onMatchResult.
                presenter.checkRebateMatch(welfareInfo.getId(), welfareInfo.getRechargeType(), rechargeDate);
            }
        });

        // 设置点击事件
        this.binding.tvChooseRole.setOnClickListener(this);
        this.binding.ivChooseRole.setOnClickListener(this);
        this.binding.tvRechargeDate.setOnClickListener(this);
        this.binding.btnApply.setOnClickListener(this);
        this.binding.titleBar.tvTitleTextBtn.setOnClickListener(this);

        if (this.welfareInfo != null) {
            // 判断使用哪个日历视图
            int requestType;
            String title = null;
            String dateInput = this.welfareInfo.getRechargeType();
            // getRechargeType must not be null, since a switch on a null String throws
            // NullPointerException.
            switch (dateInput) {
                case "1":
                    // Mode 0 fetches single dates, 2 fetches date ranges, and 1 is a fixed period
                    // with a preset title; any other type gives -1, fetches nothing, and tapping
                    // the date later only shows a toast.
                    requestType = 0;
                    break;
                case "2":
                    requestType = 1;
                    title = "活动时间内";
                    break;
                case "3":
                case "4":
                case "5":
                    requestType = 2;
                    break;
                case "6":
                    requestType = 1;
                    title = "永久";
                    break;
                default:
                    requestType = -1;
                    break;
            }

            switch (requestType) {
                case 0: {
                    this.presenter.fetchApplyDates(this.welfareInfo.getId());
                    break;
                }
                case 2: {
                    this.presenter.fetchApplyMultiDates(this.welfareInfo.getId(), this.welfareInfo.getRechargeType());
                    break;
                }
                default:
                    break;
            }

            // 固定时间段时不可选择日期
            if (requestType == 1) {
                this.binding.dateArrow.setVisibility(View.GONE);
                this.binding.tvRechargeDate.setClickable(false);
                this.binding.tvRechargeDate.setText(title);
                // getStartTime must be non-null here; for example "a-b-c" becomes "abc".
                this.rechargeDate = this.welfareInfo.getStartTime().replaceAll("-", "");
                // With no date to pick, the match is checked at once using the fixed start.
                this.presenter.checkRebateMatch(this.welfareInfo.getId(), this.welfareInfo.getRechargeType(), this.rechargeDate);
            } else {
                this.binding.dateArrow.setVisibility(View.VISIBLE);
                this.binding.tvRechargeDate.setClickable(true);
                // Cleared so rechargeDate stays empty until a popup choice sets it, which
                // submitApply enforces.
                this.binding.tvRechargeDate.setText(null);
            }
        }
    }

    /**
     * 开始页面
     *
     * @param context
     * @param info
     */
    public static void start(Context context, GameWelfareDetailInfo info) {
        Intent intent = new Intent(context, GameWelfareApplyActivity.class);
        intent.putExtra("welfare_info", info);
        context.startActivity(intent);
    }

	@Override
    public void onMultiDatesLoaded(List<WelfareApplyDateMultiInfo> dateList) {
        this.multiDates = dateList;
		// The popup can only be opened from onClick once this list is stored and non-empty.
		this.dateMultiPop.setData(dateList);
    }

	@Override
	protected View createContentView() {
		binding = WelfareApplyActivityBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	@Override
	protected void readIntentArgs() {
		if (getIntent() != null) {
            // Null when the activity is started without the extra; onCreate then fails on
            // welfareInfo.getAppId(), so launch through start().
            welfareInfo = getIntent().getParcelableExtra("welfare_info");
		}
	}

	@Override
    public void onMatchResult(WelfareApplyMatchInfo applyMatchInfo) {
        // A null result leaves the previous match text.
        if (applyMatchInfo != null) {
            binding.tvMatchContent.setText(applyMatchInfo.getMatch());
        }
    }

	@Override
	public void hideLoading() {
		this.stateHelper.reset();
	}

	@Override
	public void showLoading() {
		this.stateHelper.showLoadingState();
	}

	@Override
	public void onClick(View v) {
		// The text and the icon open the same popup; both are hidden by onRolesLoaded when there
		// are no roles.
		if (v == this.binding.tvChooseRole) { // 选择区服角色
            if (roles == null || roles.isEmpty()) { // 无角色
                ToastUtils.show("暂无区服角色");
                return;
            }

            this.rolePop.showAsDropDown(v);
		} else if (v == this.binding.ivChooseRole) {
            if (roles == null || roles.isEmpty()) { // 无角色
                ToastUtils.show("暂无区服角色");
                return;
            }

            this.rolePop.showAsDropDown(v);
		} else if (v == this.binding.tvRechargeDate) {
			BasePopupWindow popup;
			// Single-day dates win when both lists are loaded; with neither list, a toast is shown
			// instead.
			if (this.singleDates != null && !this.singleDates.isEmpty()) {
                popup = this.dateSinglePop;
            } else if (this.multiDates != null && !this.multiDates.isEmpty()) {
                popup = this.dateMultiPop;
            } else {
                ToastUtils.show("暂无充值时间");
                return;
            }

            popup.showAsDropDown(v);
		} else if (v == this.binding.btnApply) { // 申请
			this.submitApply();
		} else if (v == this.binding.titleBar.tvTitleTextBtn) {
            AppRouter.openApplyRecords();
        }
	}

    private void submitApply() {
	    // Checks run in order and the first failure shows a toast and stops, so only one message
	    // appears per tap.
	    if (this.welfareInfo == null) {
	        return;
        }

        // 1. 检查区服角色
        String role = this.binding.etRoleName.getText().toString();
        if (TextUtils.isEmpty(role)) {
            ToastUtils.show("请输入区服角色");
            return;
        }

        // 2. 检查区服
        String server = this.binding.etServerName.getText().toString();
        if (TextUtils.isEmpty(server)) {
            ToastUtils.show("请输入所在区服");
            return;
        }

        // 3. 获取UID

        String uid = this.selectedRole != null ? this.selectedRole.getRole() : "";

        // 4. 检查日期
        if (TextUtils.isEmpty(this.rechargeDate)) {
            ToastUtils.show("请选择充值累计时间");
            return;
        }

        // 获取诚意值
        String sincerity = this.binding.etSincerity.getText().toString();

        this.presenter.submitWelfareApply(this.welfareInfo.getId(), server, uid, role, this.rechargeDate, sincerity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("福利申请");
		// binding must already be inflated by createContentView for this line to work.
		this.binding.titleBar.tvTitleTextBtn.setText("申请记录");
		binding.titleBar.tvTitleTextBtn.setVisibility(View.VISIBLE);

		this.initPopups();
        // Roles are requested only after initPopups, so rolePop and stateHelper exist when
        // onRolesLoaded runs.
        this.presenter.fetchRoles(this.welfareInfo.getAppId());
    }

    @Override
    public void onRolesLoaded(List<RoleInfo> infos) {
		this.roles = infos;
		// Clears any loading state shown for the fetch.
		this.stateHelper.reset();
		this.rolePop.setData(infos);
        // 判断角色
        boolean hasRoles = infos != null && !infos.isEmpty();
        // Without roles the pickers are hidden and the user must type role and server by hand.
        binding.tvChooseRole.setVisibility(hasRoles ? View.VISIBLE : View.GONE);
        binding.ivChooseRole.setVisibility(hasRoles ? View.VISIBLE : View.GONE);
    }

    @Override
	public void onDatesLoaded(List<WelfareApplyDateSingleInfo> dateList) {
    	this.singleDates = dateList;
		this.dateSinglePop.setData(dateList);
	}

	@Override
    public void onSubmitSuccess() {
        this.stateHelper.reset();
		// The button is disabled before finish() so it cannot be tapped again while the screen
		// closes.
		binding.btnApply.setEnabled(false);
		binding.btnApply.setText("已申请");
		ToastUtils.show("申请成功");
		finish();
	}

	@Override
	public WelfareApplyPresenter createPresenter() {
		return new WelfareApplyPresenter(this);
	}
}
