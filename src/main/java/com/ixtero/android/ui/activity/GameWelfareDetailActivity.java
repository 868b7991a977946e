/*
 * Shows one welfare item's details for the welfare_id extra, fetched by a WelfareDetailPresenter
 * created with that id. onCreate builds the state helper, then calls loadDetail. The presenter
 * answers with showDetail to fill the views, or onLoadFailed to show an error with a retry.
 * showDetail keeps the loaded info in welfareInfo, which the apply button passes to the apply
 * screen; until then the button does nothing.
 */
package com.ixtero.android.ui.activity;

import app.ui.binding.WelfareDetailActivityBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.GameWelfareDetailInfo;

import app.presenter.WelfareDetailPresenter;

import app.common.AppRouter;
import app.common.StateViewHelper;
import app.util.ImageLoader;

/**
 * 福利详情页面
 *
 */
public class GameWelfareDetailActivity
        extends BaseTitleActivity<WelfareDetailPresenter>
        implements WelfareDetailPresenter.WelfareDetailView, View.OnClickListener {

    private WelfareDetailActivityBinding binding;
    private StateViewHelper stateHelper;
    private String welfareId;
    private GameWelfareDetailInfo welfareInfo;

    private void initViews() {
        // Created before loadDetail runs in onCreate, because showLoading and the result callbacks
        // all use stateHelper.
        this.stateHelper = new StateViewHelper(this.binding.stateContainer);

        this.binding.btnApply.setOnClickListener(this);
    }

    /**
     * 开始页面
     *
     * @param context       context
     * @param welfareId 福利id
     */
    public static void start(Context context, String welfareId) {
        Intent intent = new Intent(context, GameWelfareDetailActivity.class);
        intent.putExtra("welfare_id", welfareId);
        context.startActivity(intent);
    }

    @Override
    public void showDetail(GameWelfareDetailInfo info) {
        if (info == null) {
            // welfareInfo keeps its earlier value, null on first load, so apply stays inactive
            // after an empty result.
            this.stateHelper.showEmptyState();
            return;
        }

        this.stateHelper.reset();
        this.welfareInfo = info;

        AppInfo appInfo = info.getApp();
        // app信息
        if (appInfo != null) {
            ImageLoader.load(appInfo.getIcon(), this.binding.ivIcon);
            this.binding.tvFanLiName.setText(info.getFanLiName());
            this.binding.tvAppName.setText(appInfo.getAppName());
        }

        // The apply section shows only when getApply() is exactly "1"; null or any other value
        // hides it.
        if ("1".equals(info.getApply())) {
            this.binding.applyLayout.setVisibility(View.VISIBLE);
        } else {
            this.binding.applyLayout.setVisibility(View.GONE);
        }

        // 福利信息
        this.binding.fanLiListView.setDatas(info.getFanLiList());
        // For example, "0" or an empty amount hides the recharge row, while "100" shows it.
        if (!TextUtils.isEmpty(info.getRechargeMoney()) && !"0".equals(info.getRechargeMoney())) {
            this.binding.rechargeLayout.setVisibility(View.VISIBLE);
            this.binding.tvRechargeMoney.setText(info.getRechargeMoney());
        } else {
            this.binding.rechargeLayout.setVisibility(View.GONE);
        }


        // With an end time the text reads "start - end", and without one "start 开始"; an empty
        // start leaves tvTime unchanged.
        if (!TextUtils.isEmpty(info.getStartTime())) {
            StringBuilder timeBuilder = new StringBuilder(info.getStartTime());
            if (!TextUtils.isEmpty(info.getEndTime())) timeBuilder.append(" - ").append(info.getEndTime());
            else timeBuilder.append(" 开始");

            this.binding.tvTime.setText(timeBuilder.toString());
        }

        this.binding.tvSendType.setText(info.getSendType());
        this.binding.tvSendTime.setText(info.getSendTime());
        this.binding.tvRemark.setText(info.getRemark());
    }

    @Override
    public void onLoadFailed() {
        // Retry calls loadDetail again, which goes back through showLoading and then showDetail or
        // onLoadFailed.
        this.stateHelper.showErrorState(v -> this.presenter.loadDetail());
    }

    @Override
    protected View createContentView() {
        this.binding = WelfareDetailActivityBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    protected void readIntentArgs() {
        if (getIntent() != null) {
            this.welfareId = getIntent().getStringExtra("welfare_id");
        }
    }

    @Override
    public void showLoading() {
        this.stateHelper.showLoadingState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("福利详情");
        this.initViews();
        // Must follow initViews so stateHelper is ready for the loading state.
        this.presenter.loadDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public WelfareDetailPresenter createPresenter() {
        return new WelfareDetailPresenter(this, welfareId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_apply) { // 申请
            // Taps before a successful load are ignored, because the apply screen needs the full
            // info object.
            if (this.welfareInfo == null) return;

            AppRouter.openWelfareApply(this.welfareInfo);
        }
    }
}
