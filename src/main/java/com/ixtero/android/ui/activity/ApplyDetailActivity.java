/*
 * Read-only screen that shows one submitted rebate record passed in the intent under "KEY_DATA".
 * onCreate reads the extra before bindViews so the fields can be filled; with no record the views
 * keep their layout defaults. The account field shows the logged-in username rather than a value
 * from the record, and the service icon in the title opens a contact dialog.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.RebateRecordInfo;

import app.dialog.ServiceContactDialog;

import app.presenter.RebateApplyPresenter;

import account.LoginState;

public class ApplyDetailActivity extends BaseTitleActivity {

    private TextView tvGameName;
    private TextView tvAccount;
    private TextView tvServer;
    private TextView tvRoleName;
    private TextView tvRoleId;
    private TextView tvMoney;
    private TextView tvChargeTime;
    private TextView tvApplyTime;
    private TextView tvRemark;
    private TextView tvInnerRemark;
    private RebateRecordInfo rebateRecord;

    @Override
    public RebateApplyPresenter createPresenter() {
        // The screen only displays data, so it returns null instead of building a presenter.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_apply_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before bindViews, which reads rebateRecord.
        readIntentArgs();
        setTitleText("");
        setTitleIconClickListener(R.id.iv_title_service, this::openService);
        bindViews();
    }

    @Override
    public void readIntentArgs() {
        rebateRecord = (RebateRecordInfo)getIntent().getParcelableExtra("KEY_DATA");
    }

    private void bindViews() {
        tvGameName = (TextView)findViewById(R.id.tv_game_name);
        tvAccount = (TextView)findViewById(R.id.tv_account);
        tvServer = (TextView)findViewById(R.id.tv_server);
        tvRoleName = (TextView)findViewById(R.id.tv_role_name);
        tvRoleId = (TextView)findViewById(R.id.tv_role_id);
        tvMoney = (TextView)findViewById(R.id.tv_money);
        tvChargeTime = (TextView)findViewById(R.id.tv_charge_time);
        tvApplyTime = (TextView)findViewById(R.id.tv_apply_time);
        tvRemark = (TextView)findViewById(R.id.tv_remark);
        tvInnerRemark = (TextView)findViewById(R.id.tv_inner_remark);
        // When the extra is missing, every text view is left untouched rather than failing.
        if (rebateRecord != null) {
            tvGameName.setText(rebateRecord.getAppName());
            // Account comes from the current login, not from the record.
            tvAccount.setText(LoginState.getUsername());
            tvServer.setText(rebateRecord.getServerName());
            tvRoleName.setText(rebateRecord.getRoleName());
            tvRoleId.setText(rebateRecord.getRole());
            // Appending "" makes the money value a String, so setText takes text whatever type
            // getMoney returns; a bare int would select the resource-id overload instead.
            tvMoney.setText(rebateRecord.getMoney()+"");
            tvChargeTime.setText(rebateRecord.getRechargeYmd());
            tvApplyTime.setText(rebateRecord.getInsertTime());
            tvRemark.setText(rebateRecord.getRemark());
            tvInnerRemark.setText(rebateRecord.getInnerRemark());
        }
    }

    /**
     * The View parameter is required only by the click-listener signature and is not used.
     */
    private void openService(View v) {
        ServiceContactDialog serviceContactDialog = new ServiceContactDialog(this);
        serviceContactDialog.show();
    }
}
